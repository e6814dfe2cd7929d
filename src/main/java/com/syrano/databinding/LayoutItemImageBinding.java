/*
 * Gives typed access to the ImageView and PhotoView inside the layout_item_image ConstraintLayout.
 * The layout resource comes from com.syrano.R while the two child ids come from the imported
 * com.syrano.prdkerala.R, and bind requires both children before it builds a binding.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ajithvgiri.photoviewerlib.PhotoView;
import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutItemImageBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final PhotoView photoView;

  private LayoutItemImageBinding(ConstraintLayout rootView, ImageView imageView,
      PhotoView photoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoView = photoView;
  }

  /**
   * Returns the same object as getRootView, widened to View.
   */
  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static LayoutItemImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent argument only supplies layout parameters to the inflated root; addView attaches
    // it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutItemImageBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when imageView was found, so a failure here reports R.id.photoView rather
      // than the image view's id.
      id = R.id.photoView;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new LayoutItemImageBinding((ConstraintLayout) rootView, imageView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
