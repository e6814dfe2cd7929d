/*
 * Serializable payload carrying one required pinCode as a Long.
 */
package com.syrano.data.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestPinCode(var pinCode: Long) : Serializable
