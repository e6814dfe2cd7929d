/*
 * Holds a bookmark's numeric id and queue_id string; the adapter uses their defaults when a key is
 * absent from the JSON.
 */
package com.syrano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bookmark(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "queue_id")
    val queue_id: String = ""
)
