package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * Serialized as JSON with message, data and status; only data may be null or absent.
 */
@l_2(generateAdapter = true)
data class ResponseQueue(
    var message: String,
    var data: QueueData?,
    var status: String
): Serializable
