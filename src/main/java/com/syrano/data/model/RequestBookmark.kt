package com.syrano.data.model

import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * userId falls back to a fixed value when not given; bookmarkList has no default and must be
 * supplied.
 */
@JsonClass(generateAdapter = true)
data class RequestBookmark(
    var userId: String = "5b07bb5df7cdc5056eb936a0",
    val bookmarkList: List<String>
) : Serializable
