package com.syrano.richlink.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import t9.j_2
import java.io.Serializable

@Entity(tableName = "meta_data")
data class MetaData(
    @PrimaryKey @j_2(name = "id") var id: Int,
    @j_2(name = "_id") var _id: String,
    @j_2(name = "url") var url: String = "",
    @j_2(name = "image") var image: String = "",
    @j_2(name = "title") var title: String = "",
    @j_2(name = "description") var description: String = "",
    @j_2(name = "site") var site: String,
    @j_2(name = "media_type") var media_type: String,
    @j_2(name = "favicon") var favicon: String
) : Serializable
