package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * Both fields are required in JSON; value cannot be null but may be an empty list.
 */
@l_2(generateAdapter = true)
data class SearchData(
    var code: Int,
    val value: List<SearchProfile>
): Serializable
