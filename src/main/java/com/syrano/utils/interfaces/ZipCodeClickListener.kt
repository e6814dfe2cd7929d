/*
 * Callback for removing a zip code, given with its list position.
 */
package com.syrano.utils.interfaces

interface ZipCodeClickListener {
    fun onDelete(zipCode: String, position: Int)
}
