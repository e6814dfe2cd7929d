/*
 * Serializable response holding a numeric code and a UserAndLocationList value.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountsData(
    var code: Int,
    val value: UserAndLocationList
) : Serializable
