/*
 * Binds the pin code list screen: an extended floating action button, the list, its refresh
 * container and the toolbar, under a CoordinatorLayout root. inflate creates the tree and passes
 * it to bind. bind must find all four children in order, or it throws NullPointerException with
 * the resource name of the first missing one.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityZipCodeListBinding {
  private final CoordinatorLayout rootView;

  public final ExtendedFloatingActionButton addPinCodeFAB;

  public final RecyclerView recyclerViewZipCodes;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  private ActivityZipCodeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addPinCodeFAB,
      @NonNull RecyclerView recyclerViewZipCodes,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addPinCodeFAB = addPinCodeFAB;
    this.recyclerViewZipCodes = recyclerViewZipCodes;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, with no parent to size it
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so parent must be non-null when it is true.
    View root = inflater.inflate(com.syrano.R.layout.activity_zip_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipCodeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is addPinCodeFAB, recyclerViewZipCodes, swipeRefreshLayout, toolbar; the first
    // null breaks out with id on that entry.
    missingId: {
      id = R.id.addPinCodeFAB;
      ExtendedFloatingActionButton addPinCodeFAB =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addPinCodeFAB == null) {
        break missingId;
      }

      id = R.id.recyclerViewZipCodes;
      RecyclerView recyclerViewZipCodes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZipCodes == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityZipCodeListBinding((CoordinatorLayout) rootView, addPinCodeFAB,
          recyclerViewZipCodes, swipeRefreshLayout, toolbar);
    }
    // Only the first missing view is reported, because later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
