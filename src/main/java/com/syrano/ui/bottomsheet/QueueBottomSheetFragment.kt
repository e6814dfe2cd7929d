/*
 * Bottom sheet of actions for one queue post: copy it to the clipboard, unfollow its author, or
 * mute or unmute that author. newInstance stores the Queue and a muted flag in the arguments.
 * onViewCreated reads them, sets the mute row's label and icon from the flag, hides the unfollow
 * row for the app's own user, and wires each row to a companion handler or an inline dialog.
 * Results go to a QueueActionListener taken from the constructor or, after recreation, from the
 * parent fragment or activity. Copy, confirmed unfollow, unmute and confirmed mute each dismiss
 * the sheet.
 */
package com.syrano.ui.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.BuildConfig
import com.syrano.R
import com.syrano.data.model.Queue
import com.syrano.utils.extentions.copyPostToClipBoard
import com.syrano.utils.interfaces.QueueActionListener

class QueueBottomSheetFragment(
    private val queueActionListener: QueueActionListener?,

    ) : BottomSheetDialogFragment() {

    // The system recreates the sheet through this constructor; the sheet then reports to the
    // fragment or activity that shows it.
    constructor() : this(null)

    /**
     * Resolved on every access. The constructor argument wins; otherwise the parent fragment, or
     * the activity if there is no parent, must implement QueueActionListener, or the cast throws.
     */
    private val listener get() = queueActionListener ?: (parentFragment ?: activity) as QueueActionListener

    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        private fun dismissDialog(dialog: DialogInterface, id: Int) {
            dialog.dismiss()

        }

        private fun dismissMuteDialog(dialog: DialogInterface, id: Int) {
            dialog.dismiss()

        }

        /**
         * Runs from the Confirm button of the unfollow dialog. It reports the post author's userId
         * before dismissing, so the fallback listener lookup happens while the sheet has not yet
         * been dismissed.
         */
        private fun onUnfollowConfirmed(
            sheet: QueueBottomSheetFragment,
            post: Queue,
            dialog: DialogInterface,
            id: Int
        ) {
            sheet.listener.onUnfollow(post.userId)
            sheet.dismiss()

        }


        /**
         * Logs a queue_more_copy event with the post _id as the item id, copies the post when an
         * activity is present, and closes the sheet either way. Analytics is fetched here, so the
         * field stays null until the first copy; without an activity, both the event and the copy
         * are skipped.
         */
        private fun onCopyClicked(post: Queue, sheet: QueueBottomSheetFragment, view: View) {
            sheet.firebaseAnalytics =
                sheet.activity?.let { FirebaseAnalytics.getInstance(it) }
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, post._id)
            sheet.firebaseAnalytics?.logEvent("queue_more_copy", bundle)
            if (sheet.activity != null)
                copyPostToClipBoard(
                    sheet.activity as Context,
                    post
                )
            sheet.dismiss()
        }

        private fun onUnfollowClicked(
            post: Queue,
            sheet: QueueBottomSheetFragment,
            view: View
        ) {
            // The unfollow row is already hidden for BuildConfig.USER_ID, so this check is a
            // second guard. If it is reached for that id, the sheet only shows a toast and closes.
            if (post.userId != BuildConfig.USER_ID) {

                val builder =
                    MaterialAlertDialogBuilder(sheet.requireContext())
                builder.setTitle("Confirm Unfollow")
                builder.setMessage("When you Unfollow, all updates related to this user will not be available thereafter.")
                builder.setPositiveButton(
                    "Confirm",
                    { dialog, id -> onUnfollowConfirmed(sheet, post, dialog, id) }
                )
                builder.setNegativeButton(
                    "Cancel",
                    { dialog, id -> dismissDialog(dialog, id) }
                )
                val dialog = builder.create()
                dialog.show()
            } else {
                Toast.makeText(
                    sheet.context,
                    "Sorry! Cannot unfollow this user",
                    Toast.LENGTH_SHORT
                ).show()
                sheet.dismiss()
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_queue, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects the "queue" argument written by newInstance. If it is missing, casting null to
        // Queue throws.
        val queue = arguments?.getSerializable("queue") as Queue
        // A missing flag, or missing arguments, counts as not muted.
        val muted = arguments?.getBoolean("muted", false) ?: false
        val txtMute = requireView().findViewById<TextView>(R.id.txtMute)
        // The label and icon show what a tap will do: Unmute with the active-notifications icon
        // when the author is muted, and Mute with the notifications-off icon otherwise.
        if (muted) {
            txtMute.text = "Unmute"
            requireView().findViewById<ImageView>(R.id.imgMute)
                .setImageResource(R.drawable.ic_outline_notifications_active_24)
        } else {
            txtMute.text = "Mute"
            requireView().findViewById<ImageView>(R.id.imgMute)
                .setImageResource(R.drawable.ic_outline_notifications_off_24)
        }

        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_copy).setOnClickListener {
            onCopyClicked(
                queue,
                this,
                it
            )
        }

        // Hides the row for the user's own posts. The click listener below is still attached to
        // that hidden row.
        if (queue.userId == BuildConfig.USER_ID)
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_unFollow).visibility =
                View.GONE
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_unFollow).setOnClickListener {
            onUnfollowClicked(queue, this, it)
        }
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_mute).setOnClickListener {
            // Unmuting happens at once; muting first asks for a duration.
            if (muted) {
                listener.onUnMute(queue.userId)
                this.dismiss()
            } else {
                // The listener receives the selected position, not a length of time: 0 for 1 day,
                // 1 for 1 week, 2 for 1 month and 3 for 1 year.
                val durations =
                    arrayOf<CharSequence>("1 day", "1 week", "1 month", "1 year")
                // Starts at 0, so pressing Confirm without touching the list mutes for 1 day. Each
                // selection in the list overwrites this value.
                var checkedItem = 0

                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Mute Notification for")
                    .setSingleChoiceItems(durations, checkedItem) { _, id ->
                        checkedItem = id
                    }
                    .setNegativeButton("Cancel") { dialog, id ->
                        dismissMuteDialog(dialog, id)
                    }
                    .setPositiveButton("Confirm") { _, _ ->
                        listener.onMute(queue.userId, checkedItem)
                        this.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * The muted flag defaults to false, so callers that omit it get the Mute label and the
     * duration dialog.
     */
    fun newInstance(
        queue: Queue,
        isUserMuted: Boolean = false,
        listener: QueueActionListener,
    ): QueueBottomSheetFragment {
        val frag =
            QueueBottomSheetFragment(listener)
        val args = Bundle()
        args.putSerializable("queue", queue)
        args.putBoolean("muted", isUserMuted)
        frag.arguments = args
        return frag
    }

}
