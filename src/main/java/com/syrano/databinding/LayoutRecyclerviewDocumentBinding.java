/*
 * Binds a document post row: a LinearLayout root with a frame, a thumbnail image, a name text view
 * and an ExpandableTextView description. inflate builds the tree and calls bind. bind reuses the
 * root as cardView and looks up the other four children in order. It returns the binding only when
 * all four are found and otherwise throws with the first missing id.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;
import com.syrano.utils.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewDocumentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, stored under a second name; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final FrameLayout frameLayoutPost;

  @NonNull
  public final ImageView imageViewDocumentThumbnail;

  @NonNull
  public final TextView textViewDocumentName;

  /**
   * Typed as the project's ExpandableTextView, so the view with this id in the layout must be that
   * class or the cast in bind fails.
   */
  @NonNull
  public final ExpandableTextView textViewPostDescription;

  private LayoutRecyclerviewDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull FrameLayout frameLayoutPost,
      @NonNull ImageView imageViewDocumentThumbnail, @NonNull TextView textViewDocumentName,
      @NonNull ExpandableTextView textViewPostDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayoutPost = frameLayoutPost;
    this.imageViewDocumentThumbnail = imageViewDocumentThumbnail;
    this.textViewDocumentName = textViewDocumentName;
    this.textViewPostDescription = textViewPostDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because the inflater does not attach. attachToParent
    // true then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewDocumentBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // The frame is checked before the thumbnail, name and description; with several missing, the
    // message names the first in that order.
    missingId: {
      // Assigned from the root with no lookup, so a missing card view is never reported; a root
      // that is not a LinearLayout fails the cast.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.frameLayoutPost;
      FrameLayout frameLayoutPost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPost == null) {
        break missingId;
      }

      id = R.id.imageViewDocumentThumbnail;
      ImageView imageViewDocumentThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocumentThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewDocumentName;
      TextView textViewDocumentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDocumentName == null) {
        break missingId;
      }

      id = R.id.textViewPostDescription;
      // A view with this id of a different class throws ClassCastException here instead of the
      // missing-view error.
      ExpandableTextView textViewPostDescription = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      // Runs once all four lookups succeed; the root is passed as both rootView and cardView.
      return new LayoutRecyclerviewDocumentBinding((LinearLayout) rootView, cardView,
          frameLayoutPost, imageViewDocumentThumbnail, textViewDocumentName,
          textViewPostDescription);
    }
    // id holds the failed lookup, for example R.id.textViewDocumentName when the frame and
    // thumbnail were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
