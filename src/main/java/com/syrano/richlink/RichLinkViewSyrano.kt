package com.syrano.richlink

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle

/**
 * TODO(issue 7, rich-link previews): placeholder so the feed's rich-link rows bind. It keeps the
 * settings it is given and shows nothing yet; the metadata fetch, the MetaDatabase cache and the
 * preview card are written by issue 7, which replaces this file.
 */
class RichLinkViewSyrano @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var isDefaultClick = true
    private var richLinkListener: RichLinkListener? = null
    private var lifecycle: Lifecycle? = null

    fun setDefaultClickListener(isDefault: Boolean) {
        isDefaultClick = isDefault
    }

    fun setClickListener(richLinkListener: RichLinkListener) {
        this.richLinkListener = richLinkListener
    }

    fun setCoroutineScope(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    fun setLink(url: String, context: Context, viewListener: ViewListener) {
        // TODO(issue 7): fetch and show the preview of url, then report to viewListener.
    }
}
