/*
 * Server reply with message and status text plus an optional channel payload, read through Moshi.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelResponseData(

    var message: String,

    var data: ChannelData?,

    var status: String
) : Serializable
