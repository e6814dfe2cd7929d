/*
 * Binds the channel list item layout, whose LinearLayout root holds a title and a description text
 * view. inflate builds the tree and hands the root to bind. bind takes the root itself as
 * linearLayoutChannel and looks up only the two text views. It returns the binding when both are
 * found and otherwise throws, naming the first missing id.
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

public final class LayoutRecyclerviewChannelsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout linearLayoutChannel;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private LayoutRecyclerviewChannelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutChannel, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.linearLayoutChannel = linearLayoutChannel;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the inflater does not attach; attachToParent true adds
    // the root and needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewChannelsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so this entry can never be the missing
      // one; the cast fails if the root is not a LinearLayout.
      LinearLayout linearLayoutChannel = (LinearLayout) rootView;

      // Looked up before the title, so if both are missing the message names textViewDescription.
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

      // Both text views were found; the root is passed twice, once as the root and once as
      // linearLayoutChannel.
      return new LayoutRecyclerviewChannelsBinding((LinearLayout) rootView, linearLayoutChannel,
          textViewDescription, textViewTitle);
    }
    // id holds the value of the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
