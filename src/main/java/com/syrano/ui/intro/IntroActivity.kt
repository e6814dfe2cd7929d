/*
 * Runs a two-page intro on a ViewPager, with a row of dot indicators and a single button. onCreate
 * hands the layout list to the page adapter and draws the first dots. A page-change listener
 * redraws the dots and relabels the button. The button's click goes through onNextClicked, which
 * uses the pager's current item to either turn the page or start ZipCodeActivity.
 */
package com.syrano.ui.intro

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.syrano.R
import com.syrano.adapter.intro.IntroPageAdapter
import com.syrano.ui.zipcode.ZipCodeActivity

class IntroActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var dotsLayout: LinearLayout
    private lateinit var btnNext: MaterialButton
    /**
     * Layout resource ids, one per page; its size sets both the page count and the dot count.
     */
    private lateinit var layouts: Array<Int>
    private lateinit var introPageAdapter: IntroPageAdapter
    private lateinit var dots: Array<TextView?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro)

        layouts = arrayOf(
            R.layout.welcome_screen1,
            R.layout.welcome_screen2
        )

        viewPager = findViewById(R.id.view_pager)
        btnNext = findViewById(R.id.btn_next)
        dotsLayout = findViewById(R.id.layoutDots)


        introPageAdapter = IntroPageAdapter( this )
        introPageAdapter.setLayouts( layouts )
        // Dots for page 0 are drawn here because the listener only fires on later page changes.
        addBottomDots(0)


        viewPager.adapter = introPageAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                addBottomDots(position)
                // With two layouts the last index is 1, so only the second page shows the start
                // label.
                if (position == layouts.size - 1) {
                    btnNext.text = "Get Started"
                } else {
                    btnNext.text = "Next"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })


        btnNext.setOnClickListener { onNextClicked(this) }

    }

    /**
     * Rebuilds every dot on each call. All dots take the inactive color at the current page's
     * index, then the current dot takes the active color at that index, so both color arrays need
     * an entry for each page.
     */
    private fun addBottomDots(currentPage: Int) {
        dots = arrayOfNulls(layouts.size)

        val colorsActive = resources.getIntArray(R.array.array_dot_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)
        dotsLayout.removeAllViews()

        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]?.text = "\u2022"
            dots[i]?.textSize = 35f
            dots[i]?.setTextColor(colorsInactive[currentPage])
            dotsLayout.addView(dots[i])
        }

        if (dots.size != 0)  dots[currentPage]?.setTextColor(colorsActive[currentPage])
    }


    /**
     * Returns the current page plus the offset; the result may pass the last index, which
     * onNextClicked relies on.
     */
    private fun getItem(offset: Int): Int {
        return viewPager.currentItem + offset
    }


    companion object {

        // Moves to the next page, or opens the zip code screen after the last page.
        fun onNextClicked(activity: IntroActivity) {
            // On page 0 of 2 this yields 1 and the pager moves; on page 1 it yields 2, which fails
            // the bound and opens the zip code screen with isFirstTime set.
            val current = activity.getItem(+1)
            if (current < activity.layouts.size) {
                activity.viewPager.currentItem = current
            } else {
                val intent = Intent(activity, ZipCodeActivity::class.java)
                intent.putExtra("isFirstTime", true)
                activity.startActivity(intent)
            }
        }
    }
}
