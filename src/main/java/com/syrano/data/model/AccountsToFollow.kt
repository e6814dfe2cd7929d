/*
 * Serializable profile record for a suggested account, read from JSON by Moshi's generated
 * adapter. Only _id has no default, so it is the one key the JSON must supply. Any other absent
 * key takes the default shown, such as photo_privacy falling back to "Contacts" and location to an
 * empty NearbyLocation.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * name, photo_privacy, profile_pic and about are var, so they can change after parsing. copy()
 * shares the channels list with the original.
 */
@JsonClass(generateAdapter = true)
data class AccountsToFollow(
    @Json(name = "_id") val _id: String,
    @Json(name = "name") var name: String = "",
    @Json(name = "userName") val userName: String = "",
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "country_code") val country_code: String = "",
    @Json(name = "photo_privacy") var photo_privacy: String = "Contacts",
    @Json(name = "profile_pic") var profile_pic: String = "",
    @Json(name = "about") var about: String = "",
    @Json(name = "active") val active: String = "",
    @Json(name = "activeFlag") val activeFlag: Int = 1,
    @Json(name = "userVerified") val userVerified: Boolean = false,
    @Json(name = "register_time") val register_time: String = "",
    @Json(name = "location") val location: NearbyLocation = NearbyLocation(),
    @Json(name = "profileVerified") val profileVerified: Boolean = false,
    @Json(name = "contactPrivate") val contactPrivate: Boolean = false,
    @Json(name = "publicProfile") val publicProfile: Boolean = false,
    @Json(name = "isPremium") val isPremium: Boolean = false,
    @Json(name = "showNearBy") val showNearBy: Boolean = false,
    @Json(name = "channels") val channels: MutableList<UserChannels> = mutableListOf(),
) : Serializable
