/*
 * Binds the detailed channel row: a ConstraintLayout root with a check box and title and
 * description text views. inflate produces the tree and calls bind. bind finds the check box
 * first, then reuses the root as constraintLayoutChannel, then finds the two text views. Any
 * missing child stops the chain and throws with that child's resource name. The binding keeps
 * final references, so it stays tied to the tree it was built from.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewChannelsDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the text views; reading or changing its checked state is left to callers.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Set to the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChannel;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private LayoutRecyclerviewChannelsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayoutChannel,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.constraintLayoutChannel = constraintLayoutChannel;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewChannelsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewChannelsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment during inflation; the parent only supplies layout params, and attachToParent
    // true adds the root afterwards, requiring a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_channels_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewChannelsDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // The check box is tested first, so a layout missing both it and the title reports checkBox.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged here; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      ConstraintLayout constraintLayoutChannel = (ConstraintLayout) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All three looked-up children exist; the root fills both the rootView and
      // constraintLayoutChannel slots.
      return new LayoutRecyclerviewChannelsDetailBinding((ConstraintLayout) rootView, checkBox,
          constraintLayoutChannel, textViewDescription, textViewTitle);
    }
    // getResourceName expands the failing id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
