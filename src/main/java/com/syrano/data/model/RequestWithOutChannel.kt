package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

/**
 * All three fields have defaults, so an empty JSON object yields id, start_index "0" and count 10.
 */
@JsonClass(generateAdapter = true)
data class RequestWithOutChannel(var id: String = "5b07bb5df7cdc5056eb936a0", var start_index: String = "0", var count:Int = 10):Serializable {
}
