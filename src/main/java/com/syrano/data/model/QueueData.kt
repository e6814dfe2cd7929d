package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * QUEUE DATA (MODEL) - JSON
 */
@JsonClass(generateAdapter = true)
data class QueueData(
    var code: Int,
    val value: Queue
    ): Serializable
