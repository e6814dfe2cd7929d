/*
 * Binds the views of the about layout to typed final fields so callers can skip repeated lookups
 * and casts. Both inflate overloads build the view tree and pass it to bind. bind finds each of
 * seven child views in a fixed order and, at the first one it cannot find, fails with that view's
 * resource name. getRoot returns the NestedScrollView that was passed to bind.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to NestedScrollView, so a root of any
   * other type raises ClassCastException before this field is set.
   */
  private final NestedScrollView rootView;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textViewAppVersion;

  private ActivityAboutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textViewAppVersion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textViewAppVersion = textViewAppVersion;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root by
    // hand below. Passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(com.syrano.R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below;
    // reaching the return inside means all seven views were found. Lookups run in field order, so
    // if both imageView and textView are absent, the message names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Some IDs come from com.syrano.R and others from com.syrano.prdkerala.R; both must resolve to
      // the IDs used in the inflated layout or the lookup returns null.
      id = com.syrano.R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.syrano.R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = com.syrano.R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.syrano.R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = com.syrano.R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((NestedScrollView) rootView, imageView, imageView2, imageView3,
          imageView4, textView, textView2, textViewAppVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
