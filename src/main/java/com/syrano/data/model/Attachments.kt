package com.syrano.data.model

import java.io.Serializable

import t9.j_2
import t9.l_2

/**
 * Every property has a default, so any key, or all of them, may be absent from the JSON. size is a
 * Long, so values beyond the Int range are supported.
 */
@l_2(generateAdapter = true)
data class Attachments (

    @j_2(name = "link")
    val link: String = "",

    @j_2(name = "name")
    val name: String = "",

    @j_2(name = "size")
    val size: Long = 0,

    @j_2(name = "type")
    val type: String = "",

    @j_2(name = "thumbnail")
    val thumbnail: String = ""


) : Serializable
