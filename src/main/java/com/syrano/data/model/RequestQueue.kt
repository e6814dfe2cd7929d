/*
 * Serializable JSON payload carrying one required postId string.
 */
package com.syrano.data.model

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestQueue (var postId: String) : Serializable
