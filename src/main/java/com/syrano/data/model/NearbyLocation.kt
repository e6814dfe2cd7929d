/*
 * Serializable Moshi model whose three fields all default to empty values, so any of them may be
 * absent from JSON.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NearbyLocation(
    var name: String = "",
    var coordinates: List<Double> = mutableListOf(),
    var type: String = ""

) : Serializable
