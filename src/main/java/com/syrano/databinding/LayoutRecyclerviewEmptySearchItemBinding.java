/*
 * Wraps the empty search result row, a ConstraintLayout root with one required text view. inflate
 * builds it and calls bind, which returns the binding when that text view exists and otherwise
 * throws with its id's name.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewEmptySearchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single tracked child; its text is set by callers, not here.
   */
  @NonNull
  public final TextView textViewNotFound;

  private LayoutRecyclerviewEmptySearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewNotFound) {
    this.rootView = rootView;
    this.textViewNotFound = textViewNotFound;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent only supplies layout params, and attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_empty_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewEmptySearchItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The only lookup, so any thrown message names textViewNotFound.
      id = R.id.textViewNotFound;
      TextView textViewNotFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNotFound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutRecyclerviewEmptySearchItemBinding((ConstraintLayout) rootView,
          textViewNotFound);
    }
    // getResourceName turns the missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
