/*
 * Wraps the layout_recyclerview_unknown post layout, a root LinearLayout with one
 * ExpandableTextView description. inflate builds the tree and delegates to bind. bind checks that
 * the description exists and returns a holder whose references never change afterwards.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;
import com.syrano.utils.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewUnknownBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, and no separate lookup is done for it.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ExpandableTextView textViewPostDescription;

  private LayoutRecyclerviewUnknownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull ExpandableTextView textViewPostDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewPostDescription = textViewPostDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater attaches nothing, the root has no parent unless attachToParent adds it
    // on the next line.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewUnknownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast checks the root type before the lookup, so a mismatched layout throws
      // ClassCastException first.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.textViewPostDescription;
      ExpandableTextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      return new LayoutRecyclerviewUnknownBinding((LinearLayout) rootView, cardView,
          textViewPostDescription);
    }
    // getResourceName needs an ID known to rootView's Resources. Otherwise it throws
    // Resources.NotFoundException in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
