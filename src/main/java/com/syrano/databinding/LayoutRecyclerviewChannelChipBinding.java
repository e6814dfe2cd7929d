/*
 * Wraps the layout for one channel chip, whose RelativeLayout root holds a single required text
 * view. inflate builds the tree and calls bind, which checks for that text view and either returns
 * the binding or throws with the missing id's name.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewChannelChipBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child the binding tracks; bind fails unless it is present.
   */
  @NonNull
  public final TextView textViewTag;

  private LayoutRecyclerviewChannelChipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewTag) {
    this.rootView = rootView;
    this.textViewTag = textViewTag;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewChannelChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewChannelChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout params; attachToParent true
    // then adds the root and needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_channel_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewChannelChipBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // With one lookup, a break here can only mean textViewTag is missing.
    missingId: {
      id = R.id.textViewTag;
      TextView textViewTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new LayoutRecyclerviewChannelChipBinding((RelativeLayout) rootView, textViewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message appends the resource name produced by getResourceName for
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
