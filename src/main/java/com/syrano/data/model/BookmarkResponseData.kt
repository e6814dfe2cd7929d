/*
 * Wraps a response's message and status strings around an optional BookmarkQueueData; implements
 * Serializable.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkResponseData(
    var message: String,
    var data: BookmarkQueueData?,
    var status: String
) : Serializable
