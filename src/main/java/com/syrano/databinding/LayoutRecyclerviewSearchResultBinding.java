/*
 * Binds the search-result row layout: a ConstraintLayout root with a header, profile and img
 * images, three text views, a check box and a nested RecyclerView of channels. inflate produces
 * the tree and forwards it to bind. bind resolves nine children one by one in a fixed order and
 * stops at the first that is absent. The holder is built only after every lookup succeeds, so none
 * of its child fields are null for the life of the instance.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewSearchResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView img;

  /**
   * This is a nested ConstraintLayout found by ID beneath the root, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Only the RecyclerView itself is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewChannels;

  @NonNull
  public final TextView textViewDisplayName;

  @NonNull
  public final TextView textViewFollow;

  @NonNull
  public final TextView textViewFollowing;

  private LayoutRecyclerviewSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull Guideline guide, @NonNull ImageView imageViewProfile,
      @NonNull ImageView img, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView recyclerViewChannels, @NonNull TextView textViewDisplayName,
      @NonNull TextView textViewFollow, @NonNull TextView textViewFollowing) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.guide = guide;
    this.imageViewProfile = imageViewProfile;
    this.img = img;
    this.layoutHeader = layoutHeader;
    this.recyclerViewChannels = recyclerViewChannels;
    this.textViewDisplayName = textViewDisplayName;
    this.textViewFollow = textViewFollow;
    this.textViewFollowing = textViewFollowing;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always receives false here. The flag
    // only decides whether addView is called afterwards.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_search_result, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null ends the block with id still holding that
    // view's ID. If both img and textViewFollow were absent, the message would name img.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // guide and layoutHeader come from com.syrano.R while the other IDs come from
      // com.syrano.prdkerala.R; changing the import alters which ID set these two resolve against.
      id = com.syrano.R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = com.syrano.R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView_channels;
      RecyclerView recyclerViewChannels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChannels == null) {
        break missingId;
      }

      id = R.id.textViewDisplayName;
      TextView textViewDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayName == null) {
        break missingId;
      }

      id = R.id.textViewFollow;
      TextView textViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollow == null) {
        break missingId;
      }

      id = R.id.textViewFollowing;
      TextView textViewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowing == null) {
        break missingId;
      }

      // Only the root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all nine lookups have succeeded.
      return new LayoutRecyclerviewSearchResultBinding((ConstraintLayout) rootView, checkBox, guide,
          imageViewProfile, img, layoutHeader, recyclerViewChannels, textViewDisplayName,
          textViewFollow, textViewFollowing);
    }
    // The thrown type is NullPointerException, so a caller catching it sees which view was missing
    // only through the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
