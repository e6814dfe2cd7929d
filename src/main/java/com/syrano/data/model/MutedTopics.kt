/*
 * Data holder whose muteTime defaults to the clock at creation, while finishTime is required.
 */
package com.syrano.data.model

data class MutedTopics(
        var id: Int = 0,
        var userId: String = "",
        var channelId: String = "",
        var muteTime: Long = System.currentTimeMillis(),
        var finishTime: Long
)
