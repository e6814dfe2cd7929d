/*
 * Bundles a zip code and user id with the accounts to follow.
 */
package com.syrano.utils.backgroundtasks

import com.syrano.data.model.AccountsToFollow

data class AccountsWithZipCode(val zipCode: String, val userId: String, val accountsToFollow: AccountsToFollow)
