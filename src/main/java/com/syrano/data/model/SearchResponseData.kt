/*
 * Carries a search reply's message and status, plus optional data, for Moshi and Java
 * serialization.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchResponseData (
    var message: String,
    var data: SearchData?,
    var status: String
) : Serializable
