/*
 * Request body carrying one user id; Moshi- and Java-serializable.
 */
package com.syrano.data.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestUser(var userId: String):Serializable
