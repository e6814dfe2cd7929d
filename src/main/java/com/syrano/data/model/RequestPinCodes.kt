/*
 * Serializable payload carrying a required array of Long pin codes.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestPinCodes (var pinCode: LongArray) : Serializable
