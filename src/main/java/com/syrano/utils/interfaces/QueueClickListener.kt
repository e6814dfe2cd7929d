package com.syrano.utils.interfaces

import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.utils.PostType

/**
 * Taps on a feed row, handled by the fragment that hosts the feed.
 */
interface QueueClickListener {
    fun profileClickListener(userId: String)
    /**
     * Overloaded for a Queue and for a QueuesAndProfile; postType picks how the post is shared.
     */
    fun shareClickListener(queue: Queue, postType: PostType)
    fun shareClickListener(queue: QueuesAndProfile, postType: PostType)
    fun moreClickListener(queue: Queue, postType: PostType)
    fun openQueue(queueId: String)
    fun bookmarkClickListener(queueId: String, bookmarked: Boolean)
    fun fullscreenClickListener(videoId: String)
    /**
     * The same array that the image screen receives as its images argument.
     */
    fun imageClickListener(images: Array<String>)
}
