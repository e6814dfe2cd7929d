/*
 * Serializable Moshi channel model; isEnabled defaults to false and userId defaults to
 * BuildConfig.USER_ID.
 */
package com.syrano.data.model

import com.syrano.BuildConfig
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QChannels(
    var _id:String,
    var name:String,
    var description:String,
    var createdDate:String,
    var  isEnabled :Boolean=false,
    var  userId :String=BuildConfig.USER_ID
) : Serializable
