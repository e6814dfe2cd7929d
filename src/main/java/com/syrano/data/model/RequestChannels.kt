package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Omitting userId in JSON leaves the constructor default in place.
 */
@JsonClass(generateAdapter = true)
data class RequestChannels (var userId: String = "5b07bb5df7cdc5056eb936a0") : Serializable
