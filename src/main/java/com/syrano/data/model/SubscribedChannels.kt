/*
 * Describes a subscribed channel; every property has a default, so JSON may omit any key.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscribedChannels (
    var _id: String = "",
    var userId: String = "",
    var name: String = "",
    var description: String = ""
) : Serializable
