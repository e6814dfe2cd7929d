/*
 * Response envelope with a message, an optional QueueData payload and a status.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseQueue(
    var message: String,
    var data: QueueData?,
    var status: String
): Serializable
