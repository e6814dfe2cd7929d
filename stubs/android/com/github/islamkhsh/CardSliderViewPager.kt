/*
 * Stand-in for CardSlider's pager (com.github.IslamKhSh:CardSlider, JitPack only, not served
 * here): a horizontal androidx ViewPager2 showing the pages of a CardSliderAdapter, which tells its
 * CardSliderIndicator how many pages there are and which one is shown.
 */
package com.github.islamkhsh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class CardSliderViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewPager = ViewPager2(context)

    internal var indicator: CardSliderIndicator? = null
        set(value) {
            field = value
            value?.show(adapter?.itemCount ?: 0, currentItem)
        }

    var adapter: CardSliderAdapter<*>? = null
        set(value) {
            field = value
            viewPager.adapter = value
            indicator?.show(value?.itemCount ?: 0, viewPager.currentItem)
        }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.show(adapter?.itemCount ?: 0, position)
            }
        })
    }
}
