/*
 * Provides references into the text-with-background post layout: a root LinearLayout, a
 * RelativeLayout background container and the description TextView. Callers either inflate a fresh
 * tree or pass an existing one to bind. bind finds the background first, then the description, and
 * throws as soon as one is missing.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewTextBackgroundBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an alias of the root view, so getRoot() and cardView return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * This view is found by ID beneath the root, so it is a child container distinct from cardView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBackground;

  @NonNull
  public final TextView textViewPostDescription;

  private LayoutRecyclerviewTextBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull RelativeLayout relativeLayoutBackground,
      @NonNull TextView textViewPostDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.relativeLayoutBackground = relativeLayoutBackground;
    this.textViewPostDescription = textViewPostDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewTextBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewTextBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as passed by the one-argument overload, the returned root gets no layout
    // parameters derived from a parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_text_background, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewTextBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The cast to LinearLayout happens before any lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view error.
    missingId: {
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.relativeLayoutBackground;
      RelativeLayout relativeLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBackground == null) {
        break missingId;
      }

      id = R.id.textViewPostDescription;
      TextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      return new LayoutRecyclerviewTextBackgroundBinding((LinearLayout) rootView, cardView,
          relativeLayoutBackground, textViewPostDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
