/*
 * Serializable userId payload whose userId falls back to BuildConfig.USER_ID when omitted.
 */
package com.syrano.data.model

import com.syrano.BuildConfig
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestChannels (var userId: String = BuildConfig.USER_ID) : Serializable
