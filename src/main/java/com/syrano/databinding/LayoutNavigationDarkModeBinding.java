/*
 * Wraps layout_navigation_dark_mode, whose LinearLayout root has no bound children, so the binding
 * only carries the root.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrano.R;

public final class LayoutNavigationDarkModeBinding {
  private final LinearLayout rootView;

  private LayoutNavigationDarkModeBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the root widened to View.
   */
  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static LayoutNavigationDarkModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNavigationDarkModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only rejects a null root with a NullPointerException and
   * casts it; a root that is not a LinearLayout throws ClassCastException.
   */
  public static LayoutNavigationDarkModeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNavigationDarkModeBinding((LinearLayout) rootView);
  }
}
