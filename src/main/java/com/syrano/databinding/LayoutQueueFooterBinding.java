/*
 * Gives typed access to the four children of the queue footer layout: two image views and two text
 * views. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each child by id and builds the binding only when all four exist; otherwise it throws, naming
 * the first id it could not find. Every reference is final and set once, so a binding always
 * belongs to one view tree.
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

public final class LayoutQueueFooterBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same view that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBookmark;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final TextView textViewSave;

  @NonNull
  public final TextView textViewShare;

  private LayoutQueueFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBookmark, @NonNull ImageView imageViewShare,
      @NonNull TextView textViewSave, @NonNull TextView textViewShare) {
    this.rootView = rootView;
    this.imageViewBookmark = imageViewBookmark;
    this.imageViewShare = imageViewShare;
    this.textViewSave = textViewSave;
    this.textViewShare = textViewShare;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQueueFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQueueFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_queue_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQueueFooterBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imageViewBookmark;
      ImageView imageViewBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookmark == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ImageView imageViewShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.textViewSave;
      TextView textViewSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
        break missingId;
      }

      id = R.id.textViewShare;
      TextView textViewShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutQueueFooterBinding((ConstraintLayout) rootView, imageViewBookmark, imageViewShare,
          textViewSave, textViewShare);
    }
    // After a break, id still holds the lookup that failed: if the bookmark and share images were
    // found but not the save text, it is R.id.textViewSave. getResourceName turns that into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
