/*
 * Binds an info row: a LinearLayout root with one required text view. inflate builds the tree and
 * calls bind. bind reuses the root as linearLayoutInfo and looks up only the text view, then
 * either returns the binding or throws with that id's name.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same reference as rootView, so it and getRoot return one view.
   */
  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final TextView textViewInfo;

  private LayoutRecyclerviewInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutInfo, @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.linearLayoutInfo = linearLayoutInfo;
    this.textViewInfo = textViewInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching; attachToParent true adds the root below
    // and needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it cannot be reported missing; the cast
      // fails if the root is not a LinearLayout.
      LinearLayout linearLayoutInfo = (LinearLayout) rootView;

      // The only lookup, so a thrown message always names textViewInfo.
      id = R.id.textViewInfo;
      TextView textViewInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as linearLayoutInfo.
      return new LayoutRecyclerviewInfoBinding((LinearLayout) rootView, linearLayoutInfo,
          textViewInfo);
    }
    // getResourceName supplies the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
