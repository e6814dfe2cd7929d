package com.syrano.adapter.queue.viewholders

import c9.e
import d9.a_2

/**
 * Player callback that loads a fixed video once the embedded player is ready.
 */
class VideoIdReadyListener(val videoId: String) : a_2() {
    override fun onReady(youTubePlayer: e) {
        // Starts the video at 0 seconds.
        youTubePlayer.d(videoId, 0f)
    }
}
