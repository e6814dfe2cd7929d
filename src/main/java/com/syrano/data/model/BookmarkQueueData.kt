/*
 * Pairs a code with a list of Queue entries; implements Serializable.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkQueueData(
    var code: Int,
    val value: List<Queue>
) : Serializable
