/*
 * Wraps the fragment_notifications layout, a ConstraintLayout holding a single TextView, and
 * exposes that text view as a typed field. Inflating goes through bind, which checks that the text
 * view exists before the binding is built.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsBinding {
  private final ConstraintLayout rootView;

  public final TextView textNotifications;

  private FragmentNotificationsBinding(ConstraintLayout rootView, TextView textNotifications) {
    this.rootView = rootView;
    this.textNotifications = textNotifications;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout and ids both come from com.syrano.R here; the parent only supplies layout parameters,
    // and attachment happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_notifications;
      TextView textNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, textNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
