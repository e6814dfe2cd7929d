/*
 * Serializable payload carrying a userId that defaults to a fixed string.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestPin (var userId: String = "5a9ab296b41fa605802be6cb") : Serializable
