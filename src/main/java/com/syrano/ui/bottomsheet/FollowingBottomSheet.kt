/*
 * Bottom sheet offering two choices for a profile: unfollow it or cancel. newInstance stores a
 * SearchProfile in the arguments under "profile", and onViewCreated reads it back and wires both
 * rows. Tapping unfollow opens a confirmation dialog; its Confirm button reports the profile id to
 * a QueueActionListener and closes the sheet. The listener is the one given to the constructor or,
 * when the sheet was recreated without one, the parent fragment or hosting activity. The id
 * BuildConfig.USER_ID cannot be unfollowed and gets a toast instead.
 */
package com.syrano.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.BuildConfig
import com.syrano.R
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.SearchProfile
import com.syrano.utils.interfaces.QueueActionListener

class FollowingBottomSheet(private val queueActionListener: QueueActionListener?) :
    BottomSheetDialogFragment() {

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
        private fun onCancelClicked(sheet: FollowingBottomSheet, view: View) {
            sheet.dismiss()

        }

        private fun dismissDialog(dialog: DialogInterface, id: Int) {
            dialog.dismiss()

        }

        /**
         * For any id other than BuildConfig.USER_ID, a confirmation dialog naming the profile
         * opens, and the sheet stays open until Confirm. For BuildConfig.USER_ID, a toast appears
         * and the sheet closes without calling the listener.
         */
        private fun onUnfollowClicked(
            searchProfile: SearchProfile,
            sheet: FollowingBottomSheet,
            view: View
        ) {
            if (searchProfile._id != BuildConfig.USER_ID) {
                val dialog: AlertDialog
                val builder =
                    MaterialAlertDialogBuilder(sheet.requireContext())
                builder.setTitle("Confirm Unfollow")
                val text =
                    "When you Unfollow " + searchProfile.name + ", all updates related to this will not be available thereafter."
                builder.setMessage(text)
                builder.setPositiveButton(
                    "Confirm"
                ) { _, _ ->
                    sheet.listener.onUnfollow(searchProfile._id)
                    // Dismissed only after the listener call, because the fallback listener is
                    // looked up through the sheet's parent fragment or activity.
                    sheet.dismiss()
                }
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog, id -> dismissDialog(dialog, id) }
                dialog = builder.create()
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
        // setStyle has to run before the dialog is created, which is why the bottom sheet theme is
        // applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_following, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects the "profile" argument written by either newInstance. If it is missing, casting
        // null to SearchProfile throws.
        val profile = arguments?.getSerializable("profile") as SearchProfile
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_unfollow)
            .setOnClickListener {
                onUnfollowClicked(
                    profile,
                    this,
                    it
                )
            }
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_cancel).setOnClickListener {
            onCancelClicked(
                this,
                it
            )
        }

    }


    /**
     * Builds a sheet for a suggested account by copying its _id, name and userName into a
     * SearchProfile. That way both factories store the same argument type.
     */
    fun newInstance(
        user: AccountsToFollow,
        listener: QueueActionListener,
    ): FollowingBottomSheet {
        val frag =
            FollowingBottomSheet(listener)
        val profile = SearchProfile(user._id, user.name, user.userName)
        val args = Bundle()
        args.putSerializable("profile", profile)
        frag.arguments = args
        return frag
    }

    /**
     * Same as the other factory, but stores the given profile unchanged.
     */
    fun newInstance(
        searchProfile: SearchProfile,
        listener: QueueActionListener
    ): FollowingBottomSheet {
        val frag =
            FollowingBottomSheet(listener)
        val args = Bundle()
        args.putSerializable("profile", searchProfile)
        frag.arguments = args
        return frag
    }

}
