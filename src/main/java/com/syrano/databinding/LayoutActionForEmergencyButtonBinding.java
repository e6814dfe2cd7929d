/*
 * Wraps the layout_action_for_emergency_button layout, whose root is itself a SwitchCompat, so no
 * child lookup is needed.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.syrano.R;

public final class LayoutActionForEmergencyButtonBinding {
  private final SwitchCompat rootView;

  public final SwitchCompat switchEmergency;

  /**
   * bind passes the same object for both parameters, so rootView and switchEmergency refer to one
   * view.
   */
  private LayoutActionForEmergencyButtonBinding(SwitchCompat rootView,
      SwitchCompat switchEmergency) {
    this.rootView = rootView;
    this.switchEmergency = switchEmergency;
  }

  public View getRoot() {
    return getRootView();
  }

  public SwitchCompat getRootView() {
    return rootView;
  }

  public static LayoutActionForEmergencyButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutActionForEmergencyButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_for_emergency_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookup-based bindings, a null root is rejected up front with a NullPointerException
   * carrying the message rootView; a non-null root that is not a SwitchCompat fails at the cast.
   */
  public static LayoutActionForEmergencyButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the switch.
    SwitchCompat switchEmergency = (SwitchCompat) rootView;

    return new LayoutActionForEmergencyButtonBinding((SwitchCompat) rootView, switchEmergency);
  }
}
