/*
 * Pairs a code with a list of QChannels entries; implements Serializable.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelData(
    var code: Int,
    val value: List<QChannels>
) : Serializable
