/*
 * Binds an image post row: a LinearLayout root holding a card slider pager, its indicator and an
 * ExpandableTextView description. inflate creates the tree and delegates to bind. bind uses the
 * root as cardView and then looks up the indicator, the description and the pager in that order.
 * The binding is built only when all three are present; otherwise a NullPointerException names the
 * first missing one.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.syrano.prdkerala.R;
import com.syrano.utils.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewImagesBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final LinearLayout cardView;

  /**
   * The indicator and the pager are found separately; linking them is left to the caller.
   */
  @NonNull
  public final CardSliderIndicator indicator;

  @NonNull
  public final ExpandableTextView textViewPostDescription;

  @NonNull
  public final CardSliderViewPager viewPager;

  private LayoutRecyclerviewImagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull CardSliderIndicator indicator,
      @NonNull ExpandableTextView textViewPostDescription, @NonNull CardSliderViewPager viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.indicator = indicator;
    this.textViewPostDescription = textViewPostDescription;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true the root is added afterwards,
    // so parent must be non-null then.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewImagesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // No lookup and no id change here; a root that is not a LinearLayout fails this cast.
      LinearLayout cardView = (LinearLayout) rootView;

      // The indicator is checked before the pager, so if both are absent the message names the
      // indicator.
      id = R.id.indicator;
      CardSliderIndicator indicator = (CardSliderIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.textViewPostDescription;
      ExpandableTextView textViewPostDescription = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under this id must be a CardSliderViewPager, or the cast throws instead of the
      // missing-view error.
      CardSliderViewPager viewPager = (CardSliderViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three lookups succeeded; the root fills both rootView and cardView.
      return new LayoutRecyclerviewImagesBinding((LinearLayout) rootView, cardView, indicator,
          textViewPostDescription, viewPager);
    }
    // id still holds the lookup that broke out of the block, which becomes the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
