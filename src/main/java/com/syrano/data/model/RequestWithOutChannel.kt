/*
 * Paged request: an id defaulting to BuildConfig.USER_ID, a string start index "0", and count 10.
 */
package com.syrano.data.model

import com.syrano.BuildConfig
import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestWithOutChannel(var id: String = BuildConfig.USER_ID, var start_index: String = "0", var count:Int = 10):Serializable {
}
