/*
 * Holds one subscription record whose fields all have defaults; it is Java-serializable and read
 * from and written to JSON by a Moshi adapter.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Subscriptions(
    var id: Int = 0,
    var userId: String = "",
    var channelId: String = "",
    var zipcode: String = "",
    var type: String = ""
) : Serializable
