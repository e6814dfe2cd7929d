/*
 * Turns web addresses in a TextView into links backed by CustomTabsURLSpan instead of plain
 * URLSpan. getTransformation runs Linkify on the view's own text, then walks the resulting
 * URLSpans from last to first and swaps each one for a CustomTabsURLSpan over the same range. When
 * that text is spannable, the spannable is returned in place of the source argument; for a view
 * that is not a TextView, or text that is not spannable, the source comes back unchanged.
 */
package com.syrano.utils.customtab

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

class LinkTransformationMethod : TransformationMethod {
    override fun getTransformation(
        source: CharSequence,
        view: View
    ): CharSequence {
        if (view is TextView) {
            val textView = view
            // Linkify reads and rewrites the view's current text, so the source argument itself is
            // never scanned.
            Linkify.addLinks(textView, Linkify.WEB_URLS)
            if (textView.text == null || textView.text !is Spannable) {
                return source
            }

            val spannable: Spannable = textView.text as Spannable

            val urlSpans = spannable.getSpans(0, textView.length(), URLSpan::class.java)
            // Counts down from the last index; when there are no spans, i is -1 and the loop is
            // skipped.
            var i = urlSpans.size - 1

            if (i >= 0) {

                do {
                    val urlSpan = urlSpans[i]

                    // default spannable mSpans
                    val mSpanStart = spannable.getSpanStart(urlSpan)
                    val mSpanEnd = spannable.getSpanEnd(urlSpan)
                    val mUrl = urlSpan.url
                    i--

                    // remove and replace mSpans
                    spannable.removeSpan(urlSpan)
                    // Start, end and url are read before removeSpan, because a removed span no
                    // longer has a position in the text.
                    spannable.setSpan(CustomTabsURLSpan(mUrl), mSpanStart, mSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                } while (i >= 0)
            }

            return spannable
        } else {
            return source
        }
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {

    }
}
