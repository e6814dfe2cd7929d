/*
 * Describes one attachment by link, name, size, type and thumbnail; every field has a default, so
 * JSON lacking any key still yields an instance.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachments (

    @Json(name = "link")
    val link: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "size")
    val size: Long = 0,

    @Json(name = "type")
    val type: String = "",

    @Json(name = "thumbnail")
    val thumbnail: String = ""


) : Serializable
