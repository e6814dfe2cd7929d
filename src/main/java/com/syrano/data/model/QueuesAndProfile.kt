/*
 * Holds an optional Queue and an optional AccountsToFollow, both mutable and Serializable.
 */
package com.syrano.data.model

import java.io.Serializable

class QueuesAndProfile(
    var queue: Queue? = null,
    var profile: AccountsToFollow? = null
) : Serializable {
}
