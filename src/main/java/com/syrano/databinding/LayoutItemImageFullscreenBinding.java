/*
 * Binds layout_item_image_fullscreen, a ConstraintLayout holding a full-screen ImageView and
 * PhotoView, to typed fields. The inflate overloads build the tree from com.syrano.R.layout and
 * pass it to bind, which resolves both children by ids from com.syrano.prdkerala.R and throws if
 * either is missing.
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

public final class LayoutItemImageFullscreenBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageViewFullScreen;

  public final PhotoView photoViewFullScreen;

  /**
   * Private constructor: bind is the only caller, and only after both lookups succeed.
   */
  private LayoutItemImageFullscreenBinding(ConstraintLayout rootView,
      ImageView imageViewFullScreen, PhotoView photoViewFullScreen) {
    this.rootView = rootView;
    this.imageViewFullScreen = imageViewFullScreen;
    this.photoViewFullScreen = photoViewFullScreen;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static LayoutItemImageFullscreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutItemImageFullscreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null; with true it is required, since addView is
    // called on it directly.
    View root = inflater.inflate(com.syrano.R.layout.layout_item_image_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutItemImageFullscreenBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup jumps past the return to the throw and leaves id set to the
    // view that was not found, for example R.id.imageViewFullScreen when the first lookup fails.
    missingId: {
      id = R.id.imageViewFullScreen;
      ImageView imageViewFullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreen == null) {
        break missingId;
      }

      id = R.id.photoViewFullScreen;
      PhotoView photoViewFullScreen = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoViewFullScreen == null) {
        break missingId;
      }

      return new LayoutItemImageFullscreenBinding((ConstraintLayout) rootView, imageViewFullScreen, photoViewFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
