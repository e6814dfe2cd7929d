/*
 * Wraps the rich-link post layout, whose root LinearLayout holds a RichLinkViewSyrano and an
 * ExpandableTextView. inflate builds the tree from the layout resource and delegates to bind. bind
 * checks the link view first and the description second. It either returns a holder with all three
 * references or throws NullPointerException naming the first missing ID.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;
import com.syrano.richlink.RichLinkViewSyrano;
import com.syrano.utils.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewRichLinkBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root LinearLayout itself, not to a child, because bind passes the same cast
   * object as both rootView and cardView.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RichLinkViewSyrano richLinkView;

  @NonNull
  public final ExpandableTextView textViewPostDescription;

  private LayoutRecyclerviewRichLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull RichLinkViewSyrano richLinkView,
      @NonNull ExpandableTextView textViewPostDescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.richLinkView = richLinkView;
    this.textViewPostDescription = textViewPostDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewRichLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to derive layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewRichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_rich_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewRichLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.richLinkView;
      RichLinkViewSyrano richLinkView = ViewBindings.findChildViewById(rootView, id);
      if (richLinkView == null) {
        break missingId;
      }

      id = R.id.textViewPostDescription;
      ExpandableTextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      return new LayoutRecyclerviewRichLinkBinding((LinearLayout) rootView, cardView, richLinkView,
          textViewPostDescription);
    }
    // getResourceName turns the stored ID into a full package:type/name string for the message,
    // for example one ending in id/richLinkView when the link view was absent. An ID unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
