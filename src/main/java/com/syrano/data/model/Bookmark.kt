package com.syrano.data.model

import t9.j_2
import t9.l_2

/**
 * Both fields have defaults, so either key may be left out of the JSON.
 */
@l_2(generateAdapter = true)
data class Bookmark(
    @j_2(name = "id")
    val id: Int = 0,
    @j_2(name = "queue_id")
    val queue_id: String = ""
)
