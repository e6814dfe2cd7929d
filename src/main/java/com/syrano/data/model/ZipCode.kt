package com.syrano.data.model

/**
 * Zip code details
 */
data class ZipCode(
    var id: Int = 0,
    var zipcode: String

)
