/*
 * Stand-in for RateBottomSheet (com.mikhaellopez:ratebottomsheet, not served here): the sheet that
 * opens the app's store page, and the entry point that shows the first sheet once the conditions
 * set on RateBottomSheetManager are met.
 */
package com.mikhaellopez.ratebottomsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

class RateBottomSheet : ABaseRateBottomSheet() {

    companion object {
        fun show(manager: FragmentManager) {
            RateBottomSheet().show(manager, "rateBottomSheet")
        }

        fun showRateBottomSheetIfMeetsConditions(activity: AppCompatActivity) {
            if (!RateBottomSheetManager(activity).shouldShowRateBottomSheet()) return
            if (RateBottomSheetManager.showAskBottomSheet) {
                AskRateBottomSheet.show(activity.supportFragmentManager)
            } else {
                show(activity.supportFragmentManager)
            }
        }
    }

    override val title = "Rate the app"
    override val message =
        "Would you rate it on the store? It only takes a minute. Thank you!"
    override val okText = "Rate now"
    override val noText = "No thanks"

    override fun onOk() {
        manager.disableAgreeShow()
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
