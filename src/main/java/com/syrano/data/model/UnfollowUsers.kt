/*
 * Request body for unfollowing: three fields have defaults, and type must always be given.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnfollowUsers(
    val id: Int = 0,
    var userId: String = "",
    var channelId: String = "",
    var type: String
)
