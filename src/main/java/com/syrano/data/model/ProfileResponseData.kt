package com.syrano.data.model

import t9.l_2

import java.io.Serializable

/**
 * Only data may be null or absent. message and status are required.
 */
@l_2(generateAdapter = true)
data class ProfileResponseData(
    var message: String,
    var `data`: ProfileData?,
    var status: String
) : Serializable
