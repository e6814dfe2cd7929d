package com.syrano.utils.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syrano.BuildConfig
import com.syrano.R

/**
 * Loads a profile picture from its media path, cropped to a circle.
 */
fun ImageView.loadProfile(path: String) {
    // path is appended to MEDIA_URL with no separator added; the placeholder shows while loading
    // and also when loading fails.
    Glide.with(this)
        .load(BuildConfig.MEDIA_URL + path)
        .apply(RequestOptions.circleCropTransform())
        .placeholder(R.drawable.placeholder_user)
        .error(R.drawable.placeholder_user)
        .into(this)
}

fun ImageView.loadImage(url: String) {
    // url is loaded as given, without the MEDIA_URL prefix.
    Glide.with(this).load(url).into(this)
}
