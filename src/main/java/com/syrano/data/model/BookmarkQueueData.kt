package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * Neither field has a default, so both keys must be present when parsing.
 */
@l_2(generateAdapter = true)
data class BookmarkQueueData(
    var code: Int,
    val value: List<Queue>
) : Serializable
