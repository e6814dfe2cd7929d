/*
 * Stand-in for RateBottomSheet's first sheet (com.mikhaellopez:ratebottomsheet, not served here):
 * asks whether the user likes the app, and on "yes" shows the rate sheet.
 */
package com.mikhaellopez.ratebottomsheet

import androidx.fragment.app.FragmentManager

class AskRateBottomSheet : ABaseRateBottomSheet() {

    companion object {
        fun show(manager: FragmentManager) {
            AskRateBottomSheet().show(manager, "askRateBottomSheet")
        }
    }

    override val title = "Enjoying this app?"
    override val message = "Do you like the app so far?"
    override val okText = "Yes"
    override val noText = "No"

    override fun onOk() {
        RateBottomSheet.show(parentFragmentManager)
    }
}
