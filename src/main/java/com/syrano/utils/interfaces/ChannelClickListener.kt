package com.syrano.utils.interfaces

import com.syrano.data.model.QChannels

/**
 * A channel (or all channels of a user) switched on or off in the users list.
 */
interface ChannelClickListener {
    /**
     * Receives the whole channel list of the row, not only the channel that changed.
     */
    fun onClick(qChannels: List<QChannels>, position: Int, itemPosition: Int)
}
