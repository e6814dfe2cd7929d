/*
 * Callbacks for a suggested account: open its profile or change following.
 */
package com.syrano.utils.interfaces

import com.syrano.data.model.AccountsToFollow

interface UserClickListener {
    fun onClickProfile(user: AccountsToFollow)
    fun onclickFollowing(user: AccountsToFollow, isFollowing: Boolean)
}
