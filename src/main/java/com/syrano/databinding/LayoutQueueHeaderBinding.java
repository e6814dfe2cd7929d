/*
 * Binds the queue header layout, exposing two image views, a RecyclerView and two text views as
 * final typed fields. inflate creates the tree from the layout resource and delegates to bind.
 * bind resolves the five children one at a time in declaration order and stops at the first one
 * that is absent. A missing child ends in a NullPointerException carrying that child's resource
 * name, so a layout that drops or renames an id fails at bind time, not at later use.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutQueueHeaderBinding {
  /**
   * The container returned by getRoot; the five public fields are all descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewUser;

  /**
   * The RecyclerView is only located here; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerViewChannels;

  @NonNull
  public final TextView textViewDisplayName;

  @NonNull
  public final TextView textViewTimeStamp;

  private LayoutQueueHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMore, @NonNull ImageView imageViewUser,
      @NonNull RecyclerView recyclerViewChannels, @NonNull TextView textViewDisplayName,
      @NonNull TextView textViewTimeStamp) {
    this.rootView = rootView;
    this.imageViewMore = imageViewMore;
    this.imageViewUser = imageViewUser;
    this.recyclerViewChannels = recyclerViewChannels;
    this.textViewDisplayName = textViewDisplayName;
    this.textViewTimeStamp = textViewTimeStamp;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQueueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because the inflater is told not to attach. When
    // attachToParent is true the root is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(com.syrano.R.layout.layout_queue_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQueueHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw below. The check order sets which id
    // is reported when several are missing: if only the more image and the display name are
    // missing, the message names imageViewMore.
    missingId: {
      id = R.id.imageViewMore;
      ImageView imageViewMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.recyclerViewChannels;
      RecyclerView recyclerViewChannels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChannels == null) {
        break missingId;
      }

      id = R.id.textViewDisplayName;
      TextView textViewDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayName == null) {
        break missingId;
      }

      id = R.id.textViewTimeStamp;
      TextView textViewTimeStamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeStamp == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast fails.
      return new LayoutQueueHeaderBinding((ConstraintLayout) rootView, imageViewMore, imageViewUser,
          recyclerViewChannels, textViewDisplayName, textViewTimeStamp);
    }
    // id is the value assigned just before the failed lookup, so the message names exactly that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
