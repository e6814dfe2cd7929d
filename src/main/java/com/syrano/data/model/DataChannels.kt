/*
 * Response wrapper holding an integer code and a required list of QChannels.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataChannels(

    var code: Int,

    val value: List<QChannels>
) : Serializable
