/*
 * Binds a layout whose root is itself the YouTube player view, so no child lookups are needed.
 * bind checks the root for null and casts it; the root and the youtubePlayerView field refer to
 * the same object.
 */
package com.syrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.syrano.R;

public final class ActivityYtPlayerBinding {
  private final YouTubePlayerView rootView;

  public final YouTubePlayerView youtubePlayerView;

  private ActivityYtPlayerBinding(@NonNull YouTubePlayerView rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yt_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtPlayerBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind makes no lookup that would otherwise fail first; a null root
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a YouTubePlayerView.
    YouTubePlayerView youtubePlayerView = (YouTubePlayerView) rootView;

    return new ActivityYtPlayerBinding((YouTubePlayerView) rootView, youtubePlayerView);
  }
}
