package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * data is nullable, but message and status are required.
 */
@l_2(generateAdapter = true)
data class BookmarkResponseData(
    var message: String,
    var data: BookmarkQueueData?,
    var status: String
) : Serializable
