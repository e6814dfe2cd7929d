/*
 * Pairs a numeric code with an AccountsToFollow value, both required.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProfileData(
    var code: Int,
    val value: AccountsToFollow
) : Serializable
