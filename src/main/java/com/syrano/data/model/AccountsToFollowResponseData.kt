package com.syrano.data.model

import t9.l_2

import java.io.Serializable

/**
 * Marked for a generated adapter; the handwritten JsonAdapter beside it must stay in step with
 * these properties.
 */
@l_2(generateAdapter = true)
data class AccountsToFollowResponseData (
    var message: String,

    var data: AccountsData?,

    var status: String
): Serializable
