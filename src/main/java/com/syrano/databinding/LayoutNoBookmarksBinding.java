/*
 * Wraps layout_no_bookmarks, a ConstraintLayout with one ImageView, and exposes the image view as
 * a typed field. Inflation uses com.syrano.R.layout, and bind resolves the image by an id from
 * com.syrano.prdkerala.R.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutNoBookmarksBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewBookmark;

  private LayoutNoBookmarksBinding(ConstraintLayout rootView, ImageView imageViewBookmark) {
    this.rootView = rootView;
    this.imageViewBookmark = imageViewBookmark;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static LayoutNoBookmarksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNoBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only sets the layout parameters here; attachment is done below by addView when
    // attachToParent is true.
    View root = inflater.inflate(com.syrano.R.layout.layout_no_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root without the image view throws NullPointerException with the full resource name of
   * imageViewBookmark, rather than returning a binding with a null field.
   */
  public static LayoutNoBookmarksBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewBookmark;
      ImageView imageViewBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      return new LayoutNoBookmarksBinding((ConstraintLayout) rootView, imageViewBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
