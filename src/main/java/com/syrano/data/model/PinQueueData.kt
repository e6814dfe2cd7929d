/*
 * Moshi model pairing an Int code with a list of PinQueues, both required.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PinQueueData(
        var code: Int,
        val value: List<PinQueues>
) : Serializable
