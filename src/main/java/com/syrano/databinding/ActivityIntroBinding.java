/*
 * Gives the intro screen typed access to its next button, dot container and ViewPager. inflate
 * builds the tree from com.syrano.R.layout.activity_intro and passes it to bind. bind must find
 * all three children or it throws a NullPointerException naming the missing one, and the root must
 * be a RelativeLayout.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.syrano.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the intro screen; the layout and IDs all come from com.syrano.R.
 */
public final class ActivityIntroBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnNext;

  public final LinearLayout layoutDots;

  public final ViewPager viewPager;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull LinearLayout layoutDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutDots = layoutDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView call below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_next, layoutDots, view_pager; a break from any of them leaves id on that
    // entry for the error message.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ActivityIntroBinding((RelativeLayout) rootView, btnNext, layoutDots, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
