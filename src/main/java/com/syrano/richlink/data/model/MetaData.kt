/*
 * Room entity for one stored link preview in meta_data, keyed by the integer id, with Moshi names
 * mapping JSON fields to properties. The string _id is a separate field; only id is the primary
 * key, and Serializable lets a preview be put in a Bundle.
 */
package com.syrano.richlink.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import java.io.Serializable

@Entity(tableName = "meta_data")
data class MetaData(
    @PrimaryKey @Json(name = "id") var id: Int,
    @Json(name = "_id") var _id: String,
    @Json(name = "url") var url: String = "",
    @Json(name = "image") var image: String = "",
    @Json(name = "title") var title: String = "",
    @Json(name = "description") var description: String = "",
    @Json(name = "site") var site: String,
    @Json(name = "media_type") var media_type: String,
    @Json(name = "favicon") var favicon: String
) : Serializable
