/*
 * Receives the clicked view together with the MetaData shown for that link.
 */
package com.syrano.richlink

import android.view.View
import com.syrano.richlink.data.model.MetaData

interface RichLinkListener {

    fun onClicked(view: View, metaData: MetaData)
}
