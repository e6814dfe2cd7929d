/*
 * Gives typed access to the views of the pinned-post card layout. Both inflate overloads build the
 * view tree and pass it to bind. bind casts the root to CardView and looks up the description and
 * timestamp text views. It returns a holder with fixed references only when both views are found,
 * and throws otherwise.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewPinnedBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root, because bind casts rootView once and passes it as both
   * rootView and this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textViewPostDescription;

  @NonNull
  public final TextView textViewTimeStamp;

  private LayoutRecyclerviewPinnedBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull TextView textViewPostDescription,
      @NonNull TextView textViewTimeStamp) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewPostDescription = textViewPostDescription;
    this.textViewTimeStamp = textViewTimeStamp;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewPinnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater uses parent only for layout parameters and does not add the
    // view. The optional attach happens below, and a true flag with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewPinnedBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves its ID in id and breaks out of this block, so the exception names the
    // first absent view in check order. For example, if the description is found but the timestamp
    // is not, the message names textViewTimeStamp.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.textViewPostDescription;
      TextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      id = R.id.textViewTimeStamp;
      TextView textViewTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeStamp == null) {
        break missingId;
      }

      return new LayoutRecyclerviewPinnedBinding((CardView) rootView, cardView,
          textViewPostDescription, textViewTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
