/*
 * A URLSpan that only prints its URL to standard output, both when it is created and when it is
 * clicked; onClick does not call the superclass, so no link is opened.
 */
package com.syrano.utils.customtab

import android.os.Parcel
import android.text.style.URLSpan
import android.view.View

class CustomTabsURLSpan : URLSpan {

    constructor(url: String) : super(url) {
        println("clicked on $url")
    }

    constructor(src: Parcel) : super(src) {

    }

    override fun onClick(widget: View) {
        println("clicked on link for opening in custom tabs ${url}")
    }
}
