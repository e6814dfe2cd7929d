/*
 * Wraps the LinearLayout root of the placeholder_layout_queue layout. The inflate overloads create
 * that view from the layout resource, and bind wraps a view that already exists. Both getRoot and
 * getRootView return the same stored root.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.R;

public final class PlaceholderLayoutQueueBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlaceholderLayoutQueueBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PlaceholderLayoutQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLayoutQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater take layout params from it, while false leaves
    // attaching to the attachToParent flag alone.
    View root = inflater.inflate(R.layout.placeholder_layout_queue, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLayoutQueueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a LinearLayout, so bind accepts only
    // this layout's root.
    return new PlaceholderLayoutQueueBinding((LinearLayout) rootView);
  }
}
