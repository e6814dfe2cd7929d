package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * Serialized as JSON with fields message, data and status; message and status must be present and
 * non-null.
 */
@l_2(generateAdapter = true)
data class ResponseData(
    var message: String,
    var data: Data?,
    var status: String
): Serializable
