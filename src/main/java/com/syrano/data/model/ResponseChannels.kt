package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * data is nullable; message and status are required.
 */
@l_2(generateAdapter = true)
data class ResponseChannels(var message: String, var data: DataChannels?, var status: String):Serializable {
}
