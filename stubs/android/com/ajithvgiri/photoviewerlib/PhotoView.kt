/*
 * Stand-in for PhotoView (com.ajithvgiri:photoviewerlib, not served here): shows the image like an
 * ordinary image view.
 */
package com.ajithvgiri.photoviewerlib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
