/*
 * Search request body: the text to search and a parent user id defaulting to BuildConfig.USER_ID.
 */
package com.syrano.data.model

import com.syrano.BuildConfig
import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestSearch(var searchText: String, var parentUserId: String = BuildConfig.USER_ID):Serializable  {
}
