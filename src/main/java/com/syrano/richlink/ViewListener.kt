package com.syrano.richlink

/**
 * Reports whether a rich link preview could be shown (onSuccess) or why it failed (onError).
 */
interface ViewListener {

    /**
     * status is false when the page gave no title, description or image.
     */
    fun onSuccess(status: Boolean)

    fun onError(e: Exception)
}
