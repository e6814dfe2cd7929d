/*
 * Gives typed access to the video post layout: a root LinearLayout holding an ExpandableTextView
 * description and a YouTubePlayerView. inflate inflates the layout and then binds it. bind
 * requires both children and checks the description before the player.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.syrano.prdkerala.R;
import com.syrano.utils.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewYoutubeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an alias of rootView, so getRoot() and cardView return the same object.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ExpandableTextView textViewPostDescription;

  /**
   * This class only finds the player view. Initializing it or tying it to a lifecycle is left to
   * callers.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private LayoutRecyclerviewYoutubeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull ExpandableTextView textViewPostDescription,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textViewPostDescription = textViewPostDescription;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout parameters only, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(com.syrano.R.layout.layout_recyclerview_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // If the description is present but the player is not, id still holds R.id.youtube_player_view
    // when the block is left, so that name appears in the message.
    missingId: {
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.textViewPostDescription;
      ExpandableTextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new LayoutRecyclerviewYoutubeBinding((LinearLayout) rootView, cardView,
          textViewPostDescription, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
