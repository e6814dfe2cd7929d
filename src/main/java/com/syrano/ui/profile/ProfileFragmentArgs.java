/*
 * Reads a profile screen's optional user id and search flag from a navigation Bundle, substituting
 * defaults for absent keys, and can write them back with toBundle. fromBundle is the only source
 * of instances and always puts both keys into the private map, so the getters find a value on
 * every instance. The defaults match those the profile actions in the Directions classes put into
 * their Bundles.
 */
package com.syrano.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of navigation_profile: "userId" (default "") and "isSearch" (default false).
 * Written by hand in the Java Safe Args shape; navArgs() finds fromBundle by reflection.
 */
public class ProfileFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ProfileFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileFragmentArgs __result = new ProfileFragmentArgs();
        // Sets the Bundle's class loader for unparcelling before any key is read.
        bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
        // An absent "userId" defaults to "", but a key present with a null value throws
        // IllegalArgumentException; absence and an explicit null are handled differently.
        if (bundle.containsKey("userId")) {
            String userId;
            userId = bundle.getString("userId");
            if (userId == null) {
                throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userId", userId);
        } else {
            __result.arguments.put("userId", "");
        }
        if (bundle.containsKey("isSearch")) {
            boolean isSearch;
            // getBoolean yields false when the key holds a value that is not a boolean, so only a
            // stored boolean true gives true.
            isSearch = bundle.getBoolean("isSearch");
            __result.arguments.put("isSearch", isSearch);
        } else {
            __result.arguments.put("isSearch", false);
        }
        return __result;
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // For instances from fromBundle both keys are present, so the else branches never run for
        // them; they use the same defaults fromBundle applies.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileFragmentArgs that = (ProfileFragmentArgs) object;
        // Equal when both hold the same keys, equal user id strings and the same flag.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a user id with hash h the result is (31 + h) * 31, plus 1 when isSearch is true and
        // 0 when it is false.
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getIsSearch() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileFragmentArgs{"
            + "userId=" + getUserId()
            + ", isSearch=" + getIsSearch()
            + "}";
    }
}
