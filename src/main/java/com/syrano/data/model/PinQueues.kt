/*
 * Holds one post record (text, image, location, colour, attachments, times, privacy, channels,
 * tags and bookmark flag), built from JSON by Moshi and made Serializable for Java serialization.
 */
package com.syrano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter uses the defaults for absent keys, so updated_time takes the current
 * time then. A JSON null is rejected for non-null fields but accepted for channelList. Only tags
 * and bookmarked are mutable after parsing.
 */
@JsonClass(generateAdapter = true)
data class PinQueues(
    @Json(name = "_id") val _id: String = "",
    @Json(name = "userId") val userId: String = "",
    @Json(name = "post_desc") val post_desc: String = "",
    @Json(name = "post_image") val post_image: String = "",
    @Json(name = "post_loc") val post_loc: String = "",
    @Json(name = "bg_colour") val bg_colour: String = "",
    @Json(name = "attachments") val attachments: List<Attachments> = arrayListOf(),
    @Json(name = "post_time") val post_time: String = "",
    @Json(name = "fd_time") val fd_time: String = "",
    @Json(name = "privacy") val privacy: String = "",
    @Json(name = "privacyId") val privacyId: String = "",
    @Json(name = "last_updated") val last_updated: String = "",
    @Json(name = "showPreview") val showPreview: String = "",
    @Json(name = "createdDate") val createdDate: String = "",
    @Json(name = "channelList") val channelList: List<String>? = arrayListOf(),
    @Json(name = "tags") var tags : List<String> = arrayListOf(),
    @Json(name = "updated_time") val updated_time : Long = System.currentTimeMillis(),
    @Json(name = "bookmarked") var bookmarked : Boolean = false
) : Serializable
