/*
 * Stand-in for RateBottomSheet's sheets (com.mikhaellopez:ratebottomsheet, not served here): a
 * bottom sheet with a title, a message, a positive and a negative button, an optional "later"
 * button and an optional close icon, built in code.
 */
package com.mikhaellopez.ratebottomsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ABaseRateBottomSheet : BottomSheetDialogFragment() {

    protected val manager by lazy { RateBottomSheetManager(requireContext()) }

    protected abstract val title: String
    protected abstract val message: String
    protected abstract val okText: String
    protected abstract val noText: String

    protected abstract fun onOk()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        if (RateBottomSheetManager.showCloseButtonIcon) {
            layout.addView(TextView(context).apply {
                text = "✕"
                gravity = Gravity.END
                setOnClickListener { dismiss() }
            })
        }
        layout.addView(TextView(context).apply {
            text = title
            textSize = 20f
        })
        layout.addView(TextView(context).apply {
            text = message
            setPadding(0, padding / 2, 0, padding)
        })
        layout.addView(Button(context).apply {
            text = okText
            setOnClickListener {
                onOk()
                dismiss()
            }
        })
        if (RateBottomSheetManager.showLaterButton) {
            layout.addView(Button(context).apply {
                text = "Remind me later"
                setOnClickListener {
                    manager.remindLater()
                    dismiss()
                }
            })
        }
        layout.addView(Button(context).apply {
            text = noText
            setOnClickListener {
                manager.disableAgreeShow()
                dismiss()
            }
        })
        return layout
    }
}
