/*
 * Reads the post id that a single-post screen needs from a navigation Bundle, rejecting a Bundle
 * without it, and can write the id back with toBundle. fromBundle is the only source of instances.
 * It fills the private map that getId, toBundle, equals and hashCode read. Its key "_id" matches
 * the one the queue action in HomeFragmentDirections writes.
 */
package com.syrano.ui.queue;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of navigation_queue: the required post id "_id".
 * Written by hand in the Java Safe Args shape; navArgs() finds fromBundle by reflection.
 */
public class QueueFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private QueueFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static QueueFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QueueFragmentArgs __result = new QueueFragmentArgs();
        // Sets the Bundle's class loader for unparcelling before the key is read.
        bundle.setClassLoader(QueueFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException, so every instance
        // from fromBundle holds a non-null id.
        if (bundle.containsKey("_id")) {
            String id;
            id = bundle.getString("_id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("_id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getId() {
        return (String) this.arguments.get("_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true for instances from fromBundle, which refuses to build one without "_id".
        if (this.arguments.containsKey("_id")) {
            String id = (String) this.arguments.get("_id");
            __result.putString("_id", id);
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
        QueueFragmentArgs that = (QueueFragmentArgs) object;
        if (this.arguments.containsKey("_id") != that.arguments.containsKey("_id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the id string's hash code.
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QueueFragmentArgs{"
            + "id=" + getId()
            + "}";
    }
}
