/*
 * Shows a bottom sheet whose single button opens an external chat link in a custom tab. onCreate
 * applies the sheet style and obtains the analytics instance, and onCreateView inflates
 * bottom_sheet_who. onViewCreated then wires the button to log a "whatsapp_chat" event, open the
 * link through the host activity and dismiss the sheet.
 */
package com.syrano.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.R
import com.syrano.utils.extentions.openInCustomTab

class WhoBottomSheetFragment : BottomSheetDialogFragment() {
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var loadingView: View? = null


    /**
     * The arguments bundle is left empty; nothing in this class reads from it.
     */
    fun newInstance(): WhoBottomSheetFragment {
        val fragment: WhoBottomSheetFragment = WhoBottomSheetFragment()
        val args: Bundle = Bundle()
        fragment.arguments = args
        return fragment

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        return layoutInflater.inflate(R.layout.bottom_sheet_who, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonStartChat = this.view!!.findViewById(R.id.buttonStartChat) as Button
        // set click listener
        buttonStartChat.setOnClickListener {
            val bundle: Bundle = Bundle()
            // firebaseAnalytics stays null if onCreate ran without an activity, and the safe call
            // then skips the event.
            firebaseAnalytics?.logEvent("whatsapp_chat", bundle)

            activity?.let { hostActivity -> hostActivity.openInCustomTab("http://bit.ly/who-covid19-whatsapp") }
            dismiss()
        }
    }
}
