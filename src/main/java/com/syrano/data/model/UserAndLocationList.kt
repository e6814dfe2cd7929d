/*
 * Pairs a list of AccountsToFollow entries with a list of location strings, both required.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserAndLocationList(
    val userList: List<AccountsToFollow>,
    val locationList: List<String>
): Serializable
