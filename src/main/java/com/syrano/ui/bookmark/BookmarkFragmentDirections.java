/*
 * Builds navigation actions out of the bookmark screen, one NavDirections type per destination:
 * the image viewer, a profile and a queue. Callers get an action from a static factory, may adjust
 * it through chaining setters, and hand it to navigation, which reads getActionId and
 * getArguments. Each action keeps its arguments in a private map keyed by the same names later
 * written to the Bundle. equals, hashCode and toString are computed from that map plus the action
 * id.
 */
package com.syrano.ui.bookmark;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syrano.R;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public class BookmarkFragmentDirections {

    /**
     * The image action needs both a title and an image array; the constructor refuses either as
     * null, so a built instance always holds both keys.
     */
    public static class ActionBookmarkFragmentToImageFragment implements NavDirections {
        private final HashMap arguments;

        private ActionBookmarkFragmentToImageFragment(@NonNull String title, @NonNull String[] images) {
            this.arguments = new HashMap();
            // A failing check aborts construction, so no half-filled instance reaches the caller
            // even though title is stored before images is checked.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("images", images);
        }

        /**
         * Two actions are equal when they are the same class, hold the same keys, have equal title
         * and images values and share the action id.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionBookmarkFragmentToImageFragment actionBookmarkFragmentToImageFragment = (ActionBookmarkFragmentToImageFragment) obj;
            if (this.arguments.containsKey("title") != actionBookmarkFragmentToImageFragment.arguments.containsKey("title")) {
                return false;
            }
            // Null-aware comparison: two missing titles count as equal; otherwise String.equals
            // decides.
            if (getTitle() == null ? actionBookmarkFragmentToImageFragment.getTitle() != null : !getTitle().equals(actionBookmarkFragmentToImageFragment.getTitle())) {
                return false;
            }
            if (this.arguments.containsKey("images") != actionBookmarkFragmentToImageFragment.arguments.containsKey("images")) {
                return false;
            }
            if (getImages() == null ? actionBookmarkFragmentToImageFragment.getImages() == null : getImages().equals(actionBookmarkFragmentToImageFragment.getImages())) {
                return getActionId() == actionBookmarkFragmentToImageFragment.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.action_BookmarkFragment_to_ImageFragment;
        }

        @Override
        public Bundle getArguments() {
            // Only keys present in the map are copied; since the constructor requires both, the
            // Bundle always gets title as a String and images as a String array.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("title")) {
                bundle.putString("title", (String) this.arguments.get("title"));
            }
            if (this.arguments.containsKey("images")) {
                bundle.putStringArray("images", (String[]) this.arguments.get("images"));
            }
            return bundle;
        }

        @NonNull
        public String[] getImages() {
            return (String[]) this.arguments.get("images");
        }

        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public int hashCode() {
            // Combines the title hash, the array content hash and the action id with the usual
            // multiplier 31; Arrays.hashCode gives 0 for a null array and 1 for an empty one.
            // Example: title "a" (hash 97) with an empty array gives (1 + (97 + 31) * 31) * 31 =
            // 123039, plus the action id.
            return ((Arrays.hashCode(getImages()) + (((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31)) * 31) + getActionId();
        }

        @NonNull
        public ActionBookmarkFragmentToImageFragment setImages(@NonNull String[] images) {
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("images", images);
            return this;
        }

        @NonNull
        public ActionBookmarkFragmentToImageFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionBookmarkFragmentToImageFragment(actionId=");
            sb.append(getActionId());
            sb.append("){title=");
            sb.append(getTitle());
            sb.append(", images=");
            sb.append(getImages());
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * The profile action has no required arguments: the factory creates an empty map, and userId
     * and isSearch stay absent until a setter stores them.
     */
    public static class ActionBookmarkFragmentToProfileFragment implements NavDirections {
        private final HashMap arguments;

        private ActionBookmarkFragmentToProfileFragment() {
            this.arguments = new HashMap();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionBookmarkFragmentToProfileFragment actionBookmarkFragmentToProfileFragment = (ActionBookmarkFragmentToProfileFragment) obj;
            if (this.arguments.containsKey("userId") != actionBookmarkFragmentToProfileFragment.arguments.containsKey("userId")) {
                return false;
            }
            // userId is compared null-aware, so two actions without setUserId match at this step.
            if (getUserId() == null ? actionBookmarkFragmentToProfileFragment.getUserId() != null : !getUserId().equals(actionBookmarkFragmentToProfileFragment.getUserId())) {
                return false;
            }
            // isSearch must be present in both maps or in neither, so an action given
            // setIsSearch(false) differs from one never given it, even though both produce the
            // same Bundle.
            if (this.arguments.containsKey("isSearch") != actionBookmarkFragmentToProfileFragment.arguments.containsKey("isSearch") || getIsSearch() != actionBookmarkFragmentToProfileFragment.getIsSearch()) {
                return false;
            }
            if (getActionId() == actionBookmarkFragmentToProfileFragment.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.action_BookmarkFragment_to_ProfileFragment;
        }

        @Override
        public Bundle getArguments() {
            // Unlike the image action, a missing key still yields a Bundle entry: userId falls
            // back to an empty string and isSearch to false, so the destination always finds both
            // keys.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("userId")) {
                bundle.putString("userId", (String) this.arguments.get("userId"));
            } else {
                bundle.putString("userId", "");
            }
            if (this.arguments.containsKey("isSearch")) {
                bundle.putBoolean("isSearch", ((Boolean) this.arguments.get("isSearch")).booleanValue());
            } else {
                bundle.putBoolean("isSearch", false);
            }
            return bundle;
        }

        /**
         * False when setIsSearch was never called, the default getArguments uses too.
         */
        public boolean getIsSearch() {
            return Boolean.TRUE.equals(this.arguments.get("isSearch"));
        }

        @NonNull
        public String getUserId() {
            // Returns null until setUserId has been called, because the constructor stores
            // nothing.
            return (String) this.arguments.get("userId");
        }

        public int hashCode() {
            // Trace with no userId and isSearch true: ((0 + 31) * 31 + 1) * 31 = 29822, plus the
            // action id.
            return ((((getUserId() != null ? getUserId().hashCode() : 0) + 31) * 31) + (getIsSearch() ? 1 : 0)) * 31 + getActionId();
        }

        @NonNull
        public ActionBookmarkFragmentToProfileFragment setIsSearch(boolean isSearch) {
            this.arguments.put("isSearch", Boolean.valueOf(isSearch));
            return this;
        }

        @NonNull
        public ActionBookmarkFragmentToProfileFragment setUserId(@NonNull String userId) {
            // Null is refused so the map never holds a null userId that getArguments would then
            // copy into the Bundle.
            if (userId == null) {
                throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userId", userId);
            return this;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionBookmarkFragmentToProfileFragment(actionId=");
            sb.append(getActionId());
            sb.append("){userId=");
            sb.append(getUserId());
            sb.append(", isSearch=");
            sb.append(getIsSearch());
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * The queue action needs a single id, kept under the key "_id" in both the map and the Bundle;
     * the constructor refuses null, so the key is always present.
     */
    public static class ActionBookmarkFragmentToQueueFragment implements NavDirections {
        private final HashMap arguments;

        private ActionBookmarkFragmentToQueueFragment(@NonNull String id) {
            this.arguments = new HashMap();
            if (id == null) {
                throw new IllegalArgumentException("Argument \"_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("_id", id);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionBookmarkFragmentToQueueFragment actionBookmarkFragmentToQueueFragment = (ActionBookmarkFragmentToQueueFragment) obj;
            if (this.arguments.containsKey("_id") != actionBookmarkFragmentToQueueFragment.arguments.containsKey("_id")) {
                return false;
            }
            // Null-aware id comparison; once the ids match, the action id decides the result.
            if (getId() == null ? actionBookmarkFragmentToQueueFragment.getId() == null : getId().equals(actionBookmarkFragmentToQueueFragment.getId())) {
                return getActionId() == actionBookmarkFragmentToQueueFragment.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.action_BookmarkFragment_to_QueueFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("_id")) {
                bundle.putString("_id", (String) this.arguments.get("_id"));
            }
            return bundle;
        }

        @NonNull
        public String getId() {
            return (String) this.arguments.get("_id");
        }

        public int hashCode() {
            // Example: id "a" hashes to 97, so the result is (97 + 31) * 31 = 3968, plus the
            // action id.
            return ((getId() != null ? getId().hashCode() : 0) + 31) * 31 + getActionId();
        }

        @NonNull
        public ActionBookmarkFragmentToQueueFragment setId(@NonNull String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("_id", id);
            return this;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionBookmarkFragmentToQueueFragment(actionId=");
            sb.append(getActionId());
            // The label prints "Id" while the map and Bundle key is "_id".
            sb.append("){Id=");
            sb.append(getId());
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * The private constructor means this class only groups the action types and their factories
     * and is never instantiated.
     */
    private BookmarkFragmentDirections() {
    }

    @NonNull
    public static ActionBookmarkFragmentToImageFragment actionBookmarkFragmentToImageFragment(@NonNull String title, @NonNull String[] images) {
        return new ActionBookmarkFragmentToImageFragment(title, images);
    }

    @NonNull
    public static ActionBookmarkFragmentToProfileFragment actionBookmarkFragmentToProfileFragment() {
        return new ActionBookmarkFragmentToProfileFragment();
    }

    @NonNull
    public static ActionBookmarkFragmentToQueueFragment actionBookmarkFragmentToQueueFragment(@NonNull String id) {
        return new ActionBookmarkFragmentToQueueFragment(id);
    }
}
