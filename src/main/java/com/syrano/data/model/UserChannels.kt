/*
 * Serializable record of four string fields, each defaulting to empty, with a Moshi-generated
 * adapter.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserChannels(
    var _id: String = "",
    var userId: String = "",
    var name: String = "",
    var description: String = "",

    ) : Serializable
