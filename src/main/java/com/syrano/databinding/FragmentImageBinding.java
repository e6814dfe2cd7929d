/*
 * Wraps the fragment_image layout, a RelativeLayout root holding a card slider indicator and a
 * view pager, in an object with typed fields. The inflate overloads create the view tree and pass
 * its root to bind, which finds each required child by id before it builds the instance.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentImageBinding {
  private final RelativeLayout rootView;

  public final CardSliderIndicator indicator;

  public final CardSliderViewPager viewPager;

  private FragmentImageBinding(RelativeLayout rootView, CardSliderIndicator indicator,
      CardSliderViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static FragmentImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false applies the parent's layout parameters without attaching the root; attaching
    // is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.syrano.R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImageBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out, so only the first missing view is named: with the
    // indicator found but no pager, id holds R.id.viewPager.
    missingId: {
      id = R.id.indicator;
      CardSliderIndicator indicator = (CardSliderIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CardSliderViewPager viewPager = (CardSliderViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentImageBinding((RelativeLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
