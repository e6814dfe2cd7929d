/*
 * Builds the two navigation requests a single post screen can issue: one opens the image viewer
 * with a title and image strings, the other opens a profile with an optional user id and search
 * flag. The static factories at the end create them; the image action needs both arguments up
 * front, while the profile action starts empty and is filled through chained setters. Each action
 * stores its arguments in its own raw HashMap. getArguments turns that map into a Bundle whose
 * keys match ImageFragmentArgs and ProfileFragmentArgs. No state is shared between the action
 * objects.
 */
package com.syrano.ui.queue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.syrano.R;

import java.util.HashMap;

/**
 * Actions from a single post (navigation_queue) to the image viewer and a profile.
 * Written by hand in the shape of BookmarkFragmentDirections (Java Safe Args); the action ids and
 * arguments are those of res/navigation/mobile_navigation.xml.
 */
public class QueueFragmentDirections {
    /**
     * Image viewer action from a post; title and images are required and set in the constructor,
     * as ImageFragmentArgs.fromBundle throws without either.
     */
    public static class ActionQueueFragmentToImageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Each argument is checked just before it is stored; a null one throws
         * IllegalArgumentException and no instance is returned.
         */
        private ActionQueueFragmentToImageFragment(@NonNull String title, @NonNull String[] images) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("images", images);
        }

        @NonNull
        public ActionQueueFragmentToImageFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionQueueFragmentToImageFragment setImages(@NonNull String[] images) {
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("images", images);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built per call, with both keys always present because the
            // constructor stores them.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __result.putString("title", title);
            }
            if (this.arguments.containsKey("images")) {
                String[] images = (String[]) this.arguments.get("images");
                __result.putStringArray("images", images);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The graph action id navigate uses to reach the image viewer from a post.
            return R.id.action_QueueFragment_to_ImageFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getImages() {
            return (String[]) this.arguments.get("images");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionQueueFragmentToImageFragment that = (ActionQueueFragmentToImageFragment) object;
            // Equal only with the same keys, an equal title, the same images array reference or
            // two nulls, and the same action id.
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("images") != that.arguments.containsKey("images")) {
                return false;
            }
            if (getImages() != null ? !getImages().equals(that.getImages()) : that.getImages() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            // With title hash t, element-based array hash a and action id n, the result is ((31 +
            // t) * 31 + a) * 31 + n.
            result = 31 * result + java.util.Arrays.hashCode(getImages());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionQueueFragmentToImageFragment(actionId=" + getActionId() + "){"
                + "title=" + getTitle()
                + ", images=" + getImages()
                + "}";
        }
    }

    /**
     * Profile action from a post. Both arguments are optional, so the factory takes none, and
     * getArguments writes defaults for any argument left unset.
     */
    public static class ActionQueueFragmentToProfileFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Starts with an empty map, so neither "userId" nor "isSearch" is present until its setter
         * runs.
         */
        private ActionQueueFragmentToProfileFragment() {
        }

        @NonNull
        public ActionQueueFragmentToProfileFragment setUserId(@NonNull String userId) {
            if (userId == null) {
                throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userId", userId);
            return this;
        }

        @NonNull
        public ActionQueueFragmentToProfileFragment setIsSearch(boolean isSearch) {
            this.arguments.put("isSearch", isSearch);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Absent keys are written as "" for userId and false for isSearch, the same defaults
            // ProfileFragmentArgs.fromBundle applies. A bare
            // actionQueueFragmentToProfileFragment() still yields a Bundle with both keys.
            if (this.arguments.containsKey("userId")) {
                String userId = (String) this.arguments.get("userId");
                __result.putString("userId", userId);
            } else {
                __result.putString("userId", "");
            }
            if (this.arguments.containsKey("isSearch")) {
                boolean isSearch = (boolean) this.arguments.get("isSearch");
                __result.putBoolean("isSearch", isSearch);
            } else {
                __result.putBoolean("isSearch", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_QueueFragment_to_ProfileFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUserId() {
            return (String) this.arguments.get("userId");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsSearch() {
            return (boolean) this.arguments.get("isSearch");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionQueueFragmentToProfileFragment that = (ActionQueueFragmentToProfileFragment) object;
            // Key presence is compared before the values, so an action with isSearch explicitly
            // false is not equal to one that never set it, although both produce the same Bundle.
            if (this.arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
                return false;
            }
            if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
                return false;
            }
            if (this.arguments.containsKey("isSearch") != that.arguments.containsKey("isSearch")) {
                return false;
            }
            if (getIsSearch() != that.getIsSearch()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
            // true adds 1 and false 0 before the action id is folded in. For user id hash h,
            // isSearch false and action id n, the result is ((31 + h) * 31) * 31 + n.
            result = 31 * result + (getIsSearch() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionQueueFragmentToProfileFragment(actionId=" + getActionId() + "){"
                + "userId=" + getUserId()
                + ", isSearch=" + getIsSearch()
                + "}";
        }
    }

    /**
     * Never instantiated; the class only groups the two actions and their factories.
     */
    private QueueFragmentDirections() {
    }

    @NonNull
    public static ActionQueueFragmentToImageFragment actionQueueFragmentToImageFragment(@NonNull String title, @NonNull String[] images) {
        return new ActionQueueFragmentToImageFragment(title, images);
    }

    @NonNull
    public static ActionQueueFragmentToProfileFragment actionQueueFragmentToProfileFragment() {
        return new ActionQueueFragmentToProfileFragment();
    }
}
