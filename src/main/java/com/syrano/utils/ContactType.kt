/*
 * Names three contact listings: popular, nearby and trending.
 */
package com.syrano.utils

enum class ContactType {
    POPULAR, NEARBY, TRENDING
}
