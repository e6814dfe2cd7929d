package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * Both fields are required when parsing.
 */
@l_2(generateAdapter = true)
data class ChannelData(
    var code: Int,
    val value: List<QChannels>
) : Serializable
