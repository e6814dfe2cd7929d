package com.syrano.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * QUEUE (MODEL) - JSON
 */
@JsonClass(generateAdapter = true)
data class Queue(
        @Json(name = "_id") val _id:String = "",
        @Json(name = "userId") val userId:String = "",
        @Json(name = "post_desc") val post_desc: String = "",
        @Json(name = "post_image") val post_image: String = "",
        @Json(name = "post_loc") val post_loc: String = "",
        @Json(name = "bg_colour") val bg_colour: String = "",
        @Json(name = "attachments") val attachments: List<Attachments> = java.util.ArrayList(),
        @Json(name = "post_time") val post_time: String = "",
        @Json(name = "fd_time") val fd_time: String = "",
        @Json(name = "privacy") val privacy: String = "",
        @Json(name = "privacyId") val privacyId: String = "",
        @Json(name = "last_updated") val last_updated:String = "",
        @Json(name = "showPreview") val showPreview:String = "",
        @Json(name = "createdDate") val createdDate:String = "",
        @Json(name = "channelList") val channelList: List<String>? = java.util.ArrayList(),
        @Json(name = "tags") var tags: List<String> = java.util.ArrayList(),
        @Json(name = "updated_time") val updated_time:Long = System.currentTimeMillis(),
        @Json(name = "bookmarked") var bookmarked: Boolean = false
): Serializable
