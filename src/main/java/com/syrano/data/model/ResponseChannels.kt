/*
 * Server response wrapper with message, status and optional DataChannels payload.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseChannels(var message: String, var data: DataChannels?, var status: String):Serializable {
}
