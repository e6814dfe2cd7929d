/*
 * Builds the profile screen's single outgoing navigation request, which opens the image viewer
 * with a title and an array of image strings. The static factory requires both arguments and
 * returns a NavDirections whose getArguments writes them under "title" and "images", the keys
 * ImageFragmentArgs.fromBundle requires. The setters can replace either argument before the object
 * is passed to navigate. The nested class holds its arguments in a private raw HashMap and shares
 * no state with any other action.
 */
package com.syrano.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.syrano.R;

import java.util.HashMap;

/**
 * The action from a profile (navigation_profile) to the image viewer.
 * Written by hand in the shape of BookmarkFragmentDirections (Java Safe Args); the action ids and
 * arguments are those of res/navigation/mobile_navigation.xml.
 */
public class ProfileFragmentDirections {
    /**
     * Carries the same arguments as the other image actions and differs from them in its action
     * id, which also takes part in equals and hashCode.
     */
    public static class ActionProfileFragmentToImageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both arguments are checked here, so every instance holds both keys; a null title or null
         * images throws IllegalArgumentException.
         */
        private ActionProfileFragmentToImageFragment(@NonNull String title, @NonNull String[] images) {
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
        public ActionProfileFragmentToImageFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionProfileFragmentToImageFragment setImages(@NonNull String[] images) {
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
            // A new Bundle on each call; both keys are always written, because the constructor
            // stores them and the setters never remove them.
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
            // The graph action id that navigate uses to reach the image viewer from a profile.
            return R.id.action_ProfileFragment_to_ImageFragment;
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
            ActionProfileFragmentToImageFragment that = (ActionProfileFragmentToImageFragment) object;
            // Compares key presence, then the title string, then the images array, and finally the
            // action id.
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
            // With title hash t, array hash a (from the elements) and action id n, the result is
            // ((31 + t) * 31 + a) * 31 + n.
            result = 31 * result + java.util.Arrays.hashCode(getImages());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileFragmentToImageFragment(actionId=" + getActionId() + "){"
                + "title=" + getTitle()
                + ", images=" + getImages()
                + "}";
        }
    }

    /**
     * Never instantiated; only the nested action and its factory are used.
     */
    private ProfileFragmentDirections() {
    }

    @NonNull
    public static ActionProfileFragmentToImageFragment actionProfileFragmentToImageFragment(@NonNull String title, @NonNull String[] images) {
        return new ActionProfileFragmentToImageFragment(title, images);
    }
}
