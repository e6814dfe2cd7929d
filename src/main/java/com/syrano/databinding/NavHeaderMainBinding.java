/*
 * Holds references to the navigation header layout: a root LinearLayout with a profile ImageView
 * and two TextViews for name and username. Both inflate overloads build the header and route it
 * through bind. bind finds the three children in order and returns the holder, or throws
 * NullPointerException naming the first ID that is absent.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrano.prdkerala.R;

import androidx.viewbinding.ViewBindings;

public final class NavHeaderMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewUsername;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewProfile,
      @NonNull TextView textViewName, @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.imageViewProfile = imageViewProfile;
    this.textViewName = textViewName;
    this.textViewUsername = textViewUsername;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(com.syrano.R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // The root is not cast until construction, so a root that is not a LinearLayout throws
    // ClassCastException only after all three lookups pass.
    missingId: {
      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewUsername;
      // Because it is checked last, textViewUsername is named in the error only when the profile
      // image and the name view were both found.
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, imageViewProfile, textViewName,
          textViewUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
