/*
 * Pairs an AccountsToFollow user with a list of QChannels entries.
 */
package com.syrano.data.model

data class ChannelsAndUser(
    val user: AccountsToFollow,
    val channels: List<QChannels>
)
