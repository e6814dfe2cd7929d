/*
 * Wraps the fragment_profile layout, whose NestedScrollView root contains a ConstraintLayout, two
 * image views and six text views, and exposes each of them as a final field. Every path ends in
 * bind: the inflate overloads create the tree from com.syrano.R.layout.fragment_profile and pass
 * its root on. bind checks the nine children one at a time in declaration order and keeps the id
 * of the current lookup. On the first null it stops and throws an exception naming that id, so a
 * partly matching layout never yields a binding.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding {
  private final NestedScrollView rootView;

  public final ConstraintLayout constraintProfile;

  public final ImageView imageViewCall;

  public final ImageView imageViewProfile;

  public final TextView textViewAbout;

  public final TextView textViewMobile;

  public final TextView textViewMobilePlaceHolder;

  public final TextView textViewName;

  public final TextView textViewSyranoId;

  public final TextView textViewSyranoIdPlaceholder;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentProfileBinding(NestedScrollView rootView, ConstraintLayout constraintProfile,
      ImageView imageViewCall, ImageView imageViewProfile, TextView textViewAbout,
      TextView textViewMobile, TextView textViewMobilePlaceHolder, TextView textViewName,
      TextView textViewSyranoId, TextView textViewSyranoIdPlaceholder) {
    this.rootView = rootView;
    this.constraintProfile = constraintProfile;
    this.imageViewCall = imageViewCall;
    this.imageViewProfile = imageViewProfile;
    this.textViewAbout = textViewAbout;
    this.textViewMobile = textViewMobile;
    this.textViewMobilePlaceHolder = textViewMobilePlaceHolder;
    this.textViewName = textViewName;
    this.textViewSyranoId = textViewSyranoId;
    this.textViewSyranoIdPlaceholder = textViewSyranoIdPlaceholder;
  }

  /**
   * Returns the same NestedScrollView as getRootView, typed as a plain View.
   */
  public View getRoot() {
    return getRootView();
  }

  public NestedScrollView getRootView() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters during inflation;
   * attachToParent true with a null parent fails at addView.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.syrano.R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if both the call icon and the mobile text were missing,
      // the message names imageViewCall because it is looked up first.
      id = R.id.constraint_profile;
      ConstraintLayout constraintProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintProfile == null) {
        break missingId;
      }

      id = R.id.imageViewCall;
      ImageView imageViewCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCall == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewAbout;
      TextView textViewAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAbout == null) {
        break missingId;
      }

      id = R.id.textViewMobile;
      TextView textViewMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMobile == null) {
        break missingId;
      }

      // This id and the one for textViewSyranoIdPlaceholder come from com.syrano.R while the rest
      // come from the imported R, so each must exist in its own resource class.
      id = com.syrano.R.id.textViewMobilePlaceHolder;
      TextView textViewMobilePlaceHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMobilePlaceHolder == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSyranoId;
      TextView textViewSyranoId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSyranoId == null) {
        break missingId;
      }

      id = com.syrano.R.id.textViewSyranoIdPlaceholder;
      TextView textViewSyranoIdPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSyranoIdPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type fails with a
      // ClassCastException.
      return new FragmentProfileBinding((NestedScrollView) rootView, constraintProfile, imageViewCall, imageViewProfile, textViewAbout, textViewMobile, textViewMobilePlaceHolder, textViewName, textViewSyranoId, textViewSyranoIdPlaceholder);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; an
    // id these resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
