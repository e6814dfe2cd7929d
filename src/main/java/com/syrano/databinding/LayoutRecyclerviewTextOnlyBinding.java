/*
 * Holds the views of the text-only post layout: a root LinearLayout and one ExpandableTextView for
 * the description. bind is the single point of construction, and both inflate overloads end there
 * after building the tree. It fails with NullPointerException naming the ID when the text view
 * cannot be found.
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

public final class LayoutRecyclerviewTextOnlyBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root itself, because bind passes the one cast LinearLayout for both fields.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ExpandableTextView textViewPostDescription;

  private LayoutRecyclerviewTextOnlyBinding(@NonNull LinearLayout rootView,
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
  public static LayoutRecyclerviewTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_text_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewTextOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.textViewPostDescription;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // this ID, and that null is what routes control to the error below.
      ExpandableTextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      return new LayoutRecyclerviewTextOnlyBinding((LinearLayout) rootView, cardView,
          textViewPostDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
