/*
 * Binds the channels header layout, exposing a profile image, a second image view, a nested header
 * container, the root container and a title text view. inflate creates the tree and calls bind.
 * bind checks each looked-up child in field order and builds the binding only after the title is
 * found. Any absent child ends in a NullPointerException naming it. The five children are resolved
 * in a fixed order, and that order decides which name is reported when several are gone.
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

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

/**
 * layoutHeader is resolved from com.syrano.R while the other ids come from com.syrano.prdkerala.R;
 * linearLayoutChannel is the root itself.
 */
public final class LayoutRecyclerviewChannelsHeaderBinding {
  /**
   * The container returned by getRoot; linearLayoutChannel holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView img;

  /**
   * A ConstraintLayout nested inside the root, found by id, unlike linearLayoutChannel.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout linearLayoutChannel;

  @NonNull
  public final TextView textViewTitle;

  private LayoutRecyclerviewChannelsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewProfile, @NonNull ImageView img,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout linearLayoutChannel,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.img = img;
    this.layoutHeader = layoutHeader;
    this.linearLayoutChannel = linearLayoutChannel;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewChannelsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewChannelsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_channels_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewChannelsHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Breaking out of this block skips the return and goes to the throw, with id still naming the
    // failed lookup.
    missingId: {
      id = R.id.imageViewProfile;
      ImageView imageViewProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Resolved from a different R class than the neighbouring ids, so it must exist under this
      // name in that class's resources.
      id = com.syrano.R.id.layoutHeader;
      ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // This step does no lookup and cannot fail; the ClassCastException on a non-ConstraintLayout
      // root would surface here.
      ConstraintLayout linearLayoutChannel = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is stored both as the root and as
      // linearLayoutChannel.
      return new LayoutRecyclerviewChannelsHeaderBinding((ConstraintLayout) rootView,
          imageViewProfile, img, layoutHeader, linearLayoutChannel, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
