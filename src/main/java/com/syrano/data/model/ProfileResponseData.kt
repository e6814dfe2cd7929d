/*
 * Serializable Moshi model for a response holding message, status and optional ProfileData.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProfileResponseData(
    var message: String,
    var `data`: ProfileData?,
    var status: String
) : Serializable
