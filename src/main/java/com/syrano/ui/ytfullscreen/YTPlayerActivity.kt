/*
 * Hosts one YouTubePlayerView that switches to full screen straight away, loads the "videoId"
 * extra once the player reports it is ready, and finishes the activity when full screen is left.
 * The view follows the activity lifecycle as an observer and is released in onDestroy.
 */
package com.syrano.ui.ytfullscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.syrano.R

/**
 * YouTube Player Activity
 *
 * Plays the video whose id is passed in the intent in full screen and closes when full screen is left.
 */
class YTPlayerActivity : AppCompatActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_yt_player)
        // Read once, before the player exists; if the extra is missing, the player opens but no
        // video is loaded.
        val videId = intent.getStringExtra("videoId")
        // Registering the view as an observer lets it react to the activity's lifecycle events.
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtube_player_view))

        findViewById<YouTubePlayerView>(R.id.youtube_player_view).enterFullScreen()

        findViewById<YouTubePlayerView>(R.id.youtube_player_view).addFullScreenListener(object :
            YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {}

            // Leaving full screen ends the activity instead of showing the non-full-screen layout.
            override fun onYouTubePlayerExitFullScreen() {
                finish()
            }
        })
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).addYouTubePlayerListener(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    if (videId != null) {

                        // Starts playback at 0 seconds.
                        youTubePlayer.loadVideo(videId, 0f)
                    }
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the content view is still set, so findViewById still finds
        // the player to release.
        findViewById<YouTubePlayerView>(R.id.youtube_player_view).release()
    }
}
