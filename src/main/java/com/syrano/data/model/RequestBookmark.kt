/*
 * Pairs a required bookmark list with a userId that defaults to BuildConfig.USER_ID; Moshi
 * generates its adapter.
 */
package com.syrano.data.model

import com.syrano.BuildConfig
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestBookmark(
    var userId: String = BuildConfig.USER_ID,
    val bookmarkList: List<String>
) : Serializable
