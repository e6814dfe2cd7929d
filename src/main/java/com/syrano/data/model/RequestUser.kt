package com.syrano.data.model

import java.io.Serializable

import t9.l_2

/**
 * Single required field; its adapter rejects both a missing and a null userId.
 */
@l_2(generateAdapter = true)
data class RequestUser(var userId: String):Serializable
