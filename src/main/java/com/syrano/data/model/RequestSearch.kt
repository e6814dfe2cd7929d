package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * parentUserId falls back to its default when the JSON lacks it; searchText has no default.
 */
@l_2(generateAdapter = true)
data class RequestSearch(var searchText: String, var parentUserId: String = "5b07bb5df7cdc5056eb936a0"):Serializable  {
}
