/*
 * Binds the pin code entry screen: a search button, a text input and its layout, a progress bar
 * and a find-pincode label, under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind looks up the five children in order and throws NullPointerException naming the first
 * one it cannot find. Once built, the binding's fields point into the same tree that getRoot
 * returns.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityZipCodeBinding {
  private final ConstraintLayout rootView;

  public final Button buttonSearch;

  public final TextInputEditText editTextZipCode;

  public final ProgressBar progressBar;

  public final TextInputLayout textInputLayout;

  public final TextView textViewFindPincode;

  private ActivityZipCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSearch, @NonNull TextInputEditText editTextZipCode,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textViewFindPincode) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.editTextZipCode = editTextZipCode;
    this.progressBar = progressBar;
    this.textInputLayout = textInputLayout;
    this.textViewFindPincode = textViewFindPincode;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given, but attaching waits for addView
    // below.
    View root = inflater.inflate(com.syrano.R.layout.activity_zip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null from any of them breaks out here with id unchanged.
    missingId: {
      id = R.id.buttonSearch;
      Button buttonSearch = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.editTextZipCode;
      // Cast to TextInputEditText; a view of another class under this ID throws ClassCastException
      // instead of taking the missing-ID path.
      TextInputEditText editTextZipCode =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextZipCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This ID comes from com.syrano.R while its neighbours use com.syrano.prdkerala.R.
      id = com.syrano.R.id.textInputLayout;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewFindPincode;
      TextView textViewFindPincode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFindPincode == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityZipCodeBinding((ConstraintLayout) rootView, buttonSearch, editTextZipCode,
          progressBar, textInputLayout, textViewFindPincode);
    }
    // If a layout lacks both progressBar and textViewFindPincode, id is the progressBar ID,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
