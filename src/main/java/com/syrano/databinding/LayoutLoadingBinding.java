/*
 * Wraps the layout_loading layout, a FrameLayout with one ProgressBar, and exposes the bar as a
 * typed field once bind confirms it is present.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoadingBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  private LayoutLoadingBinding(FrameLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  public View getRoot() {
    return getRootView();
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree inflated here must contain a view whose id equals the int in
    // com.syrano.prdkerala.R.id.progressBar, because that is the id bind searches for.
    View root = inflater.inflate(com.syrano.R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the bar is found, so a missing bar is reported
      // before any type mismatch of the root.
      return new LayoutLoadingBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
