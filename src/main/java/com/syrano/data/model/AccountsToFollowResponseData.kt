/*
 * Response holder with required message and status strings plus an optional AccountsData payload.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AccountsToFollowResponseData (
    var message: String,

    var data: AccountsData?,

    var status: String
): Serializable
