/*
 * Binds the welcome screen: a start button, an image, a LinearLayout and the privacy text under a
 * ConstraintLayout root. The inflate overloads produce the tree and hand it to bind. bind resolves
 * the four children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWelcomeBinding {
  private final ConstraintLayout rootView;

  public final Button buttonGettingStarted;

  public final ImageView imageView;

  public final LinearLayout linearLayout2;

  public final TextView textViewPrivacyMessage;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGettingStarted, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textViewPrivacyMessage) {
    this.rootView = rootView;
    this.buttonGettingStarted = buttonGettingStarted;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.textViewPrivacyMessage = textViewPrivacyMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by addView below when
    // attachToParent is true.
    View root = inflater.inflate(com.syrano.R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of nested ifs: each null check breaks to the shared throw
    // below instead of reaching the constructor.
    missingId: {
      id = R.id.buttonGettingStarted;
      Button buttonGettingStarted = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonGettingStarted == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This ID comes from com.syrano.R while the others use com.syrano.prdkerala.R; it must still
      // match the inflated layout.
      id = com.syrano.R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyMessage;
      TextView textViewPrivacyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, buttonGettingStarted,
          imageView, linearLayout2, textViewPrivacyMessage);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
