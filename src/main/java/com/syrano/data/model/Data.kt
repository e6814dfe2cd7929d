/*
 * Response wrapper holding an integer code and a required MeData value.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(

    var code: Int,

    val value: MeData,
) : Serializable
