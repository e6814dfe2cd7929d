/*
 * Binds the backup text-only post layout, whose CardView root contains a single required
 * ExpandableTextView. inflate creates the tree and calls bind. bind casts the root and looks up
 * the description, then returns the holder or throws if the description is absent.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrano.prdkerala.R;
import com.syrano.utils.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewTextOnlyBackupBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same instance as rootView, exposed publicly under this name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ExpandableTextView textViewPostDescription;

  private LayoutRecyclerviewTextOnlyBackupBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ExpandableTextView textViewPostDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewPostDescription = textViewPostDescription;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewTextOnlyBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewTextOnlyBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is read from com.syrano.R, while bind resolves its ID through
    // com.syrano.prdkerala.R.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_text_only_backup, parent,
        false);
    if (attachToParent) {
      // Attaching is left to this step because the inflater was told not to attach. A null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewTextOnlyBackupBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, textViewPostDescription is the only ID that can reach the error path.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.textViewPostDescription;
      ExpandableTextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      return new LayoutRecyclerviewTextOnlyBackupBinding((CardView) rootView, cardView,
          textViewPostDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
