/*
 * Moshi-adapted model of user ids and channels; start_index defaults to the string "0" and count
 * to 10.
 */
package com.syrano.data.model

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Request(
    var userIds: List<String>,
    var channelList: List<String>,
    var start_index: String = "0",
    var count: Int = 10
) : Serializable
