/*
 * Shows one user's profile (photo, name, id, phone and about text) with tap actions to enlarge the
 * photo, dial the number and open links. onCreate sets up back handling, disables the activity's
 * drawer and creates the ViewModel. onViewCreated asks the ViewModel for the user named in the
 * navigation arguments, lays a loading view over the layout and observes the profile LiveData.
 * Each emission goes to bindProfile, which removes the loading view and fills the views under the
 * privacy flags. Companion helpers take the fragment as a parameter and reach its private
 * loadingView.
 */
package com.syrano.ui.profile

import android.content.Intent
import android.net.Uri
import android.text.util.Linkify
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.syrano.R
import com.syrano.data.model.Profile
import com.syrano.ui.MainActivity
import com.syrano.utils.extentions.openInCustomTab
import com.bumptech.glide.Glide
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class ProfileFragment : Fragment() {

    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var loadingView:View

    /**
     * Navigation arguments: userId picks the profile to fetch, and isSearch decides how back is
     * handled.
     */
    private val args: ProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userId = args.userId

        // Only a non-empty id starts a fetch; the loading view is removed only when the profile
        // LiveData delivers a value.
        if(userId.isNotEmpty()){
            profileViewModel.getUser(userId)
        }
        // A new loading view is inflated each time the view is created and laid over the profile
        // layout; bindProfile removes this same instance.
        loadingView = View.inflate(activity,R.layout.layout_loading,null)
        if (requireView().findViewById<ConstraintLayout>(R.id.constraint_profile).indexOfChild(loadingView) == -1) {
            requireView().findViewById<ConstraintLayout>(R.id.constraint_profile).addView(loadingView)
        }
        // Links in the about text open in a custom tab
        BetterLinkMovementMethod.linkify(Linkify.ALL, requireView().findViewById<TextView>(R.id.textViewAbout)).setOnLinkClickListener(
                BetterLinkMovementMethod.OnLinkClickListener { textView, url -> onLinkClicked(this, textView, url) })

        profileViewModel.profile
                .observe(viewLifecycleOwner, Observer { data -> onProfileLoaded(this, data) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback finishes the whole activity. It is enabled only when the fragment was
        // opened from search, which also hides the action bar's home icon; otherwise back falls
        // through to normal handling.
        requireActivity().onBackPressedDispatcher.apply {
            addCallback(this@ProfileFragment){
                activity?.finish()
            }.apply {
                if(args.isSearch){
                    isEnabled = true
                    val actionBar = (getActivity() as AppCompatActivity).supportActionBar
                    actionBar?.setDisplayShowHomeEnabled(false)

                }else{
                    isEnabled = false
                }
            }
        }

        (getActivity() as MainActivity).setDrawerEnabled(false)
        // Created in onCreate because onViewCreated, which runs later, calls getUser on it.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    companion object {

        /**
         * Returns true so the link movement method treats the click as handled and takes no
         * default action.
         */
        private fun openLink(fragment: ProfileFragment, view: TextView?, link: String): Boolean {
            fragment.activity?.openInCustomTab(link)
            return true
        }

        private fun openPhotoViewer(profile: Profile, fragment: ProfileFragment, view: View) {
            val userNameProfile = profile.name
            // The viewer gets a one-item array holding the stored picture path appended to a fixed
            // storage prefix.
            val imgArray = arrayOf("https://s3.amazonaws.com/media.app.example/files" + profile.profile_pic)
            val action = ProfileFragmentDirections.actionProfileFragmentToImageFragment(userNameProfile, imgArray)
            NavHostFragment.findNavController(fragment).navigate(action)
        }

        private fun dialPhone(profile: Profile, fragment: ProfileFragment, view: View) {
            // A private number never reaches the dialer. Otherwise ACTION_DIAL opens the dialer
            // prefilled without placing a call, and any exception from starting it, such as no app
            // to handle it, becomes a toast.
            if (profile.contactPrivate) {
                Toast.makeText(fragment.activity, "Phone number is private", Toast.LENGTH_SHORT).show()
            } else {
                try {
                    val uri = Uri.parse("tel:" + profile.mobile)
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(fragment.activity, "Unable to use this feature on your phone", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }

            }
        }

        private fun onProfileLoaded(fragment: ProfileFragment, data: Profile?) {
            bindProfile(fragment, data)
        }

        private fun bindProfile(fragment: ProfileFragment, data: Profile?) {

            System.out.println("obsval2: $data")

            // The loading view is removed before the null check, so it disappears even when data
            // is null, which leaves the other views unfilled.
            val loadingCnstr = fragment.requireView().findViewById<ConstraintLayout>(R.id.constraint_profile)
            loadingCnstr.removeView(fragment.loadingView)

            if (data != null) {

                // The photo and its tap-to-enlarge listener are set only for the exact value
                // Public; any other value leaves the image view as laid out, and a failed load
                // shows the placeholder.
                if (data.photo_privacy == "Public") {
                    Glide.with(fragment)
                            .load("https://s3.amazonaws.com/media.app.example/files" + data.profile_pic)
                            .error(R.drawable.placeholder_user)
                            .apply(RequestOptions.circleCropTransform())
                            .into(fragment.requireView().findViewById<ImageView>(R.id.imageViewProfile))

                    fragment.requireView().findViewById<ImageView>(R.id.imageViewProfile)
                            .setOnClickListener { view -> onPhotoClicked(data, fragment, view) }
                }

                fragment.requireView().findViewById<TextView>(R.id.textViewName).text = data.name


                // An empty user name shows a fixed notice instead of a handle built by appending a
                // fixed domain suffix.
                if (data.userName.isNotEmpty()) {
                    fragment.requireView().findViewById<TextView>(R.id.textViewSyranoId).text = (data.userName + "@app.example")
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.textViewSyranoId).text = "currently not available"
                }


                // The same privacy flag that hides the number here also blocks dialing in
                // dialPhone.
                if (!data.contactPrivate) {
                    fragment.requireView().findViewById<TextView>(R.id.textViewMobile).text = data.mobile
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.textViewMobile).text = "Hidden by user"
                }

                fragment.requireView().findViewById<TextView>(R.id.textViewAbout).text = data.about
                // The about text arrives after linkify ran on the empty view, so its links are added
                // here; BetterLinkMovementMethod stays the view's movement method.
                Linkify.addLinks(fragment.requireView().findViewById<TextView>(R.id.textViewAbout), Linkify.ALL)

                // The listener captures this emission's data, so each later emission replaces it
                // with fresh privacy and number values.
                fragment.requireView().findViewById<ImageView>(R.id.imageViewCall)
                        .setOnClickListener { view -> onDialClicked(data, fragment, view) }

            }
        }

        fun onPhotoClicked(profile: Profile, fragment: ProfileFragment, view: View) {
            openPhotoViewer(profile, fragment, view)
        }

        fun onLinkClicked(fragment: ProfileFragment, view: TextView?, link: String): Boolean {
            return openLink(fragment, view, link)
        }

        fun onDialClicked(profile: Profile, fragment: ProfileFragment, view: View) {
            dialPhone(profile, fragment, view)
        }

    }
}
