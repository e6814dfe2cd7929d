package com.syrano.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal list inside a vertical feed: it keeps horizontal drags for itself and lets the
 * parent take over only when the drag turns vertical.
 */
class NestedRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Every new gesture starts with the parent barred from intercepting, so horizontal
                // drags stay with this list.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // Only when the vertical distance from the down point exceeds the horizontal one may
            // the parent take the gesture back; equal distances keep it here.
            MotionEvent.ACTION_MOVE ->
                if (abs(ev.y - downY) > abs(ev.x - downX)) parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
