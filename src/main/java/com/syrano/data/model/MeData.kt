/*
 * Serializable Moshi model holding one required list of Queue feeds.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MeData(
        var feeds: List<Queue>
) : Serializable
