/*
 * Rebuilds the image viewer's two required arguments from the Bundle a navigation delivers, checks
 * them, and exposes them through typed getters. The constructor is private, so fromBundle is the
 * only way to get an instance. It fills the private map that the getters, toBundle, equals and
 * hashCode all read. The keys "title" and "images" match those written by the image actions in the
 * Directions classes.
 */
package com.syrano.ui.image;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of navigation_image: the required "title" and "images".
 * Written by hand in the Java Safe Args shape; navArgs() finds fromBundle by reflection.
 */
public class ImageFragmentArgs implements NavArgs {
    /**
     * Filled only inside fromBundle; with no setters, the contents never change afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ImageFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImageFragmentArgs __result = new ImageFragmentArgs();
        // Sets the loader the Bundle uses to unparcel its values, before any key is read.
        bundle.setClassLoader(ImageFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value both throw IllegalArgumentException,
        // but the messages differ, which tells the two cases apart.
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("images")) {
            String[] images;
            // getStringArray returns null when the stored value is not a String[], so a value of
            // the wrong type ends in the null branch below.
            images = bundle.getStringArray("images");
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("images", images);
        } else {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        return __result;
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // For any instance from fromBundle both keys are present, so the returned Bundle always
        // holds both title and images.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ImageFragmentArgs that = (ImageFragmentArgs) object;
        // Key presence is checked before the values, then the title string and the images array
        // are compared in turn.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // The hash is (31 + titleHash) * 31 + Arrays.hashCode(images), so it depends on the
        // array's contents.
        result = 31 * result + java.util.Arrays.hashCode(getImages());
        return result;
    }

    @Override
    public String toString() {
        return "ImageFragmentArgs{"
            + "title=" + getTitle()
            + ", images=" + getImages()
            + "}";
    }
}
