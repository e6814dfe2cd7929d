/*
 * Binds one zip-code list row: a root LinearLayout with an ImageView and a title TextView. inflate
 * reads the layout from com.syrano.R and hands the tree to bind. bind looks up imageViewDelete,
 * takes the root as linearLayoutZipCode, then looks up the title. It throws naming the first ID it
 * cannot find.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewZipcodesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDelete;

  /**
   * This is not a child: it is the root LinearLayout, the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayoutZipCode;

  @NonNull
  public final TextView textViewTitle;

  private LayoutRecyclerviewZipcodesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDelete, @NonNull LinearLayout linearLayoutZipCode,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewDelete = imageViewDelete;
    this.linearLayoutZipCode = linearLayoutZipCode;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewZipcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewZipcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recyclerview_zipcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewZipcodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the root is cast, so a missing image is reported even when
      // the root is not a LinearLayout.
      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      LinearLayout linearLayoutZipCode = (LinearLayout) rootView;

      // This ID comes from com.syrano.prdkerala.R while the layout and imageViewDelete use
      // com.syrano.R.
      id = com.syrano.prdkerala.R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. This cannot fail after the earlier cast on the same
      // object succeeded.
      return new LayoutRecyclerviewZipcodesBinding((LinearLayout) rootView, imageViewDelete,
          linearLayoutZipCode, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
