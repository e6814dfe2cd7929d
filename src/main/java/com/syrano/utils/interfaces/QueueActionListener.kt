package com.syrano.utils.interfaces

/**
 * Actions chosen in the post and following bottom sheets.
 */
interface QueueActionListener {
    /**
     * Muting takes a muteType; unmuting takes only the user.
     */
    fun onMute(userId: String, muteType: Int)
    fun onUnfollow(userId: String)
    fun onUnMute(userId: String)
}
