/*
 * Single-field Moshi model carrying a required userId; it is also Java Serializable.
 */
package com.syrano.data.model

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestChannel(
    var userId: String
) : Serializable
