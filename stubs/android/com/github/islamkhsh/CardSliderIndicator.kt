/*
 * Stand-in for CardSlider's page indicator (com.github.IslamKhSh:CardSlider, JitPack only, not
 * served here): one dot per page, the current page's dot fully opaque. It follows the nearest
 * CardSliderViewPager in its view hierarchy.
 */
package com.github.islamkhsh

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class CardSliderIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var ancestor = parent as? ViewGroup
        while (ancestor != null) {
            val pager = findPager(ancestor)
            if (pager != null) {
                pager.indicator = this
                return
            }
            ancestor = ancestor.parent as? ViewGroup
        }
    }

    private fun findPager(group: ViewGroup): CardSliderViewPager? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is CardSliderViewPager) return child
            if (child is ViewGroup && child !== this) findPager(child)?.let { return it }
        }
        return null
    }

    internal fun show(pageCount: Int, selected: Int) {
        if (childCount != pageCount) {
            removeAllViews()
            val size = (8 * resources.displayMetrics.density).toInt()
            repeat(pageCount) {
                val dot = View(context)
                dot.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(0xFF757575.toInt())
                }
                addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
            }
        }
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == selected) 1f else 0.4f
        }
    }
}
