/*
 * Builds the navigation action that opens a profile from the followed accounts. A caller takes a
 * fresh action from the static factory and chains setUserId and setIsSearch. The navigation
 * library then reads getActionId and getArguments. Values stay in a map until getArguments copies
 * them into a Bundle, which gets an empty user id or false for any argument never set.
 */
package com.syrano.ui.followedusers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.syrano.R;

import java.util.HashMap;

/**
 * The action from the followed accounts (navigation_users) to a profile.
 * Written by hand in the shape of BookmarkFragmentDirections (Java Safe Args); the action ids and
 * arguments are those of res/navigation/mobile_navigation.xml.
 */
public class FollowedUsersFragmentDirections {
    public static class ActionNavigationUsersToNavigationProfile implements NavDirections {
        /**
         * Holds only the arguments that were set; whether a key is present decides the defaults in
         * getArguments and the checks in equals.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigationUsersToNavigationProfile() {
        }

        @NonNull
        public ActionNavigationUsersToNavigationProfile setUserId(@NonNull String userId) {
            // Rejects null at runtime, because the @NonNull annotation alone does not stop Java
            // callers from passing null.
            if (userId == null) {
                throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userId", userId);
            return this;
        }

        @NonNull
        public ActionNavigationUsersToNavigationProfile setIsSearch(boolean isSearch) {
            // The boolean is boxed into the raw map and unboxed again by the getters.
            this.arguments.put("isSearch", isSearch);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("userId")) {
                String userId = (String) this.arguments.get("userId");
                __result.putString("userId", userId);
            } else {
                // Used when setUserId was never called, so the Bundle always carries a userId key.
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
            return R.id.action_navigation_users_to_navigation_profile;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUserId() {
            // Returns null, not the empty default, when setUserId was never called.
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
            ActionNavigationUsersToNavigationProfile that = (ActionNavigationUsersToNavigationProfile) object;
            // Compares key presence first, so an unset argument never equals one set explicitly,
            // even when it is set to the default value.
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
            // For this one class the action id is constant, so this comparison is always true by
            // this point.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hashes the same values that equals compares, with the usual multiplier of 31, so
            // equal actions hash alike.
            result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
            result = 31 * result + (getIsSearch() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationUsersToNavigationProfile(actionId=" + getActionId() + "){"
                + "userId=" + getUserId()
                + ", isSearch=" + getIsSearch()
                + "}";
        }
    }

    /**
     * Private, so the class only holds the factory and the action type.
     */
    private FollowedUsersFragmentDirections() {
    }

    @NonNull
    public static ActionNavigationUsersToNavigationProfile actionNavigationUsersToNavigationProfile() {
        return new ActionNavigationUsersToNavigationProfile();
    }
}
