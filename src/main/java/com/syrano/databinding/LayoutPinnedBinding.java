/*
 * Wraps layout_pinned, a ConstraintLayout holding a NestedRecyclerView and a TextView, in typed
 * fields. The inflate overloads create the tree and pass it to bind, which looks up the recycler
 * view first and the text view second, and throws naming the first one it does not find.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.prdkerala.R;
import com.syrano.utils.NestedRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutPinnedBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as NestedRecyclerView, so the view with this id must be that class or the cast in bind
   * fails.
   */
  public final NestedRecyclerView recyclerViewPinPost;

  public final TextView textView5;

  private LayoutPinnedBinding(ConstraintLayout rootView,
      NestedRecyclerView recyclerViewPinPost, TextView textView5) {
    this.rootView = rootView;
    this.recyclerViewPinPost = recyclerViewPinPost;
    this.textView5 = textView5;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static LayoutPinnedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPinnedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; addView then attaches
    // the root only when requested.
    View root = inflater.inflate(com.syrano.R.layout.layout_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPinnedBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewPinPost;
      NestedRecyclerView recyclerViewPinPost = (NestedRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPinPost == null) {
        break missingId;
      }

      // This id comes from com.syrano.R, unlike the recycler view's id from the imported R.
      id = com.syrano.R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Both children are non-null by this point; only the cast of the root to ConstraintLayout
      // can still fail.
      return new LayoutPinnedBinding((ConstraintLayout) rootView, recyclerViewPinPost, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
