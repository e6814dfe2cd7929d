/*
 * Holds a response's message, status and optional pin queue data; it is Serializable and gets a
 * Moshi adapter through its annotation.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PinResponseData(
    var message :String,
    var data: PinQueueData?,
    var status :String
):Serializable{
    override fun toString(): String {
        return "PinResponseData(message=$message, data=$data, status=$status)"
    }
}
