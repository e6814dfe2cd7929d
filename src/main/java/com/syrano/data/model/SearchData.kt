/*
 * Search result holding an integer code and a list of SearchProfile entries.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchData(
    var code: Int,
    val value: List<SearchProfile>
): Serializable
