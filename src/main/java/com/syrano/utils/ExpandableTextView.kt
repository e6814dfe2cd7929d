package com.syrano.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A post description that shows only its first TRIM_LENGTH characters followed by "... more".
 * A click toggles between the trimmed and the full text; setTrim(false) shows the full text.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * The full text as last set; what is shown is always derived from it by displayableText(), so
     * trimming never loses characters.
     */
    private var originalText: CharSequence? = null
    private var bufferType: BufferType? = null
    private var trim = true

    init {
        // TextView's constructor already set the XML text, before trim was initialised.
        setText(text, BufferType.NORMAL)
        setOnClickListener { onTextClick() }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        originalText = text
        bufferType = type
        super.setText(displayableText(), type)
    }

    fun setTrim(trim: Boolean) {
        this.trim = trim
        // super.setText keeps originalText; going through this.setText would store the trimmed
        // text as the new original.
        super.setText(displayableText(), bufferType)
    }

    private fun onTextClick() {
        setTrim(!trim)
    }

    private fun displayableText(): CharSequence? {
        val text = originalText
        // A text of up to 200 characters shows whole; a 250-character text shows its first 200
        // plus "... more", 208 characters in all.
        if (!trim || text == null || text.length <= TRIM_LENGTH) return text
        return SpannableStringBuilder(text, 0, TRIM_LENGTH).append(ELLIPSIS)
    }

    companion object {
        private const val TRIM_LENGTH = 200
        private const val ELLIPSIS = "... more"
    }
}
