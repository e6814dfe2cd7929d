/*
 * Response envelope with a message, an optional Data payload and a status.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseData(
    var message: String,
    var data: Data?,
    var status: String
): Serializable
