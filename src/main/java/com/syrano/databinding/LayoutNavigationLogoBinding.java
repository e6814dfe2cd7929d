/*
 * Wraps layout_navigation_logo, a LinearLayout root with no bound child views, so the object only
 * holds and returns that root.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrano.R;

public final class LayoutNavigationLogoBinding {
  private final LinearLayout rootView;

  private LayoutNavigationLogoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static LayoutNavigationLogoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates com.syrano.R.layout.layout_navigation_logo; a null parent is fine unless
   * attachToParent is true, when addView needs it.
   */
  public static LayoutNavigationLogoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_navigation_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only that the root is non-null and a LinearLayout; nothing inside it is looked up.
   */
  public static LayoutNavigationLogoBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNavigationLogoBinding((LinearLayout) rootView);
  }
}
