/*
 * Inflates each pager page on demand from the layout ids in layouts and returns the inflated View
 * itself as the page key, which isViewFromObject matches by identity and destroyItem removes
 * again.
 */
package com.syrano.adapter.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the intro screen: one page per layout given to setLayouts.
 */
class IntroPageAdapter(var context: Context) : PagerAdapter() {

    private var layouts: Array<Int> = arrayOf()

    fun setLayouts(layouts: Array<Int>) {
        this.layouts = layouts
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false, so inflate returns the page view itself and container supplies
        // only its layout params; addView then attaches that view once, and the same object is
        // what the pager hands back later.
        val view = LayoutInflater.from(context).inflate(layouts[position], container, false)
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return layouts.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
