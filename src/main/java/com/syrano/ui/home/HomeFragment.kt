/*
 * Shows a vertical feed of queue-and-profile items above a horizontal strip of pinned posts, both
 * fed by paged LiveData from HomeViewModel and handed to their adapters. The fragment is the click
 * and action listener for those adapters, so taps on posts come back here to navigate, share,
 * bookmark or open bottom sheets. Reloads go through the boundary callback's onZeroItemsLoaded,
 * from onCreate, onStart, a swipe, a search return and after unfollowing. Mute, unmute and
 * unfollow go to the view model first, and the topic lists it publishes drive Firebase Messaging
 * calls while the swipe spinner shows.
 */
package com.syrano.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.BuildConfig
import com.syrano.R
import com.syrano.adapter.pin.PinAdapter
import com.syrano.adapter.queue.QueueAndProfileAdapter
import com.syrano.data.model.GoKDirect
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.ui.MainActivity
import com.syrano.ui.bottomsheet.QueueBottomSheetFragment
import com.syrano.ui.bottomsheet.ShareBottomSheetFragment
import com.syrano.ui.search.SearchActivity
import com.syrano.ui.ytfullscreen.YTPlayerActivity
import com.syrano.utils.NestedRecyclerView
import com.syrano.utils.PostType
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.extentions.shareExternal
import com.syrano.utils.extentions.shareExternalDocument
import com.syrano.utils.extentions.shareExternalImage
import com.syrano.utils.extentions.slideDown
import com.syrano.utils.extentions.slideUp
import com.syrano.utils.interfaces.QueueActionListener
import com.syrano.utils.interfaces.QueueClickListener
import timber.log.Timber

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.squareup.moshi.Moshi

class HomeFragment : Fragment(), QueueClickListener, QueueActionListener {

    /**
     * Created in onCreate with the fragment as store owner, so it exists before onViewCreated and
     * every listener callback reads it.
     */
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Assigned only in the two share listeners; until one of them runs, the ?. logging calls
     * elsewhere do nothing.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * True after the last vertical scroll step moved down (dy > 0), false after one moved up; a
     * zero dy leaves it unchanged. The feed observer reads it to choose between showing the
     * see-new banner and jumping to the top.
     */
    private var isScrolled = false
    /**
     * Filled in onViewCreated from PreferenceHelper and passed to checkUpdate.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Checked and cleared in onResume, which reloads the feed once when it is true.
     */
    private var searchClicked = false
    /**
     * Default target and label for the dashboard button; loadFromRemoteConfig may replace both
     * before the button is set up at the end of onViewCreated.
     */
    private var dashboardButtonUrl = "https://answers.example/profile/board"
    private var dashboardButtonTitle = "ചോദ്യം ഉത്തരം"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so the dashboard title and URL are already replaced when hospitalFAB is
        // configured at the end of this method.
        loadFromRemoteConfig()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val context = recyclerView.context
        val dividerItemDecoration = androidx.recyclerview.widget.DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val linearLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        // Used by the pinned-post strip, which scrolls sideways while the main feed scrolls
        // vertically.
        val horizontalLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        // Adapters and observers are set up only while an activity is attached, and the cast
        // assumes that activity is MainActivity.
        activity?.let { activity ->
            (activity as MainActivity).supportActionBar?.setTitle("Civic Connect App")
            preferences = PreferenceHelper.syranoPrefs(activity)
            // The !! cannot fail here because preferences was assigned on the line before.
            homeViewModel.checkUpdate(preferences!!)
            val queueAndProfileAdapter = QueueAndProfileAdapter(activity, this)
            val pinAdapter = PinAdapter(activity, this)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = queueAndProfileAdapter
            recyclerView.isNestedScrollingEnabled = false
            view.findViewById<NestedRecyclerView>(R.id.recyclerViewPinPost).run {
                layoutManager = horizontalLayoutManager
                adapter = pinAdapter
            }
            // Inside this block, names such as pagedQueueAndProfileListLiveData and
            // queueAndProfileBoundaryCallback resolve on homeViewModel. Each feed emission first
            // sets the item animator: none while the boundary callback's index is the string "0",
            // the default animator otherwise.
            homeViewModel.run {
                //observe the updates from queue and profile
                pagedQueueAndProfileListLiveData.observe(viewLifecycleOwner) { result ->
                    view.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator =
                        if (queueAndProfileBoundaryCallback.index == "0") null else DefaultItemAnimator()
                    // An empty list is not submitted, so the progress spinner stays visible and
                    // the adapter keeps its previous list until items arrive.
                    if (result.isNotEmpty()) {
                        view.findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
                        queueAndProfileAdapter.submitList(result)
                    }
                    // showSeeNewQueue is a one-shot flag: it is reset here so later emissions do
                    // not show the banner again until the callback sets it once more.
                    if (queueAndProfileBoundaryCallback.showSeeNewQueue) {
                        queueAndProfileBoundaryCallback.showSeeNewQueue = false
                        // When the user has scrolled down, the banner slides in for five seconds
                        // (5000 ms timer, ticks ignored) and then slides out; otherwise clicking
                        // it runs its listener, which hides it and scrolls the list to position 0.
                        if (isScrolled) {
                            view.findViewById<TextView>(R.id.textViewSeeNew)?.slideDown()
                            object : CountDownTimer(5000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}

                                override fun onFinish() {
                                    view.findViewById<TextView>(R.id.textViewSeeNew)?.slideUp()
                                }
                            }.start()
                        } else {
                            view.findViewById<TextView>(R.id.textViewSeeNew)?.performClick()
                        }
                    }
                }
                // Pinned posts follow the same rule, so an empty emission leaves the strip as it
                // was.
                pagedPinLiveData.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        pinAdapter.submitList(it)
                    }
                }
            }
        }

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).run {
            setOnRefreshListener {
                // A pull reloads from the first page; the spinner then mirrors the callback's
                // isLoading LiveData and turns off when that emits false.
                homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
                homeViewModel.queueAndProfileBoundaryCallback.isLoading.observe(viewLifecycleOwner) {
                    isRefreshing = it
                }
            }
        }
        view.findViewById<TextView>(R.id.textViewSeeNew)?.run {
            setOnClickListener {
                // Hides the banner and smooth-scrolls the feed back to its first item, which is
                // also what performClick in the observer relies on.
                view.findViewById<TextView>(R.id.textViewSeeNew)?.slideUp()
                recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
            }
        }
        // Determines the scroll UP/DOWN direction
        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is this step's vertical delta: positive while scrolling down, so both FABs
                // collapse to their icons; negative expands them with their labels again.
                if (dy > 0) {
                    isScrolled = true
                    view.findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).shrink()
                    view.findViewById<ExtendedFloatingActionButton>(R.id.hospitalFAB).shrink()
                } else if (dy < 0) {
                    isScrolled = false
                    view.findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).extend()
                    view.findViewById<ExtendedFloatingActionButton>(R.id.hospitalFAB).extend()
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        view.findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).setOnClickListener {
            val params = Bundle()
            firebaseAnalytics?.logEvent("extended_fab", params)
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed; Uri.fromParts encodes the number as given.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", BuildConfig.EMERGENCY_PHONE_NUMBER, null))
            // resolveActivity returns null when no installed app handles dialing, and the toast is
            // shown instead of starting the intent.
            if (callIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(callIntent)
            } else {
                Toast.makeText(
                    requireContext(), "Calling is not supported.", Toast.LENGTH_SHORT
                ).show()
            }
        }
        // A profile with a non-empty name replaces the toolbar title set earlier; a blank name
        // restores the default title and a null profile leaves it unchanged.
        homeViewModel.profileRepository.profile.observe(viewLifecycleOwner) { profile ->
            profile?.let {
                (activity as MainActivity).supportActionBar?.setTitle(if (profile.name.isNotEmpty()) profile.name else "Civic Connect App")
            }
        }
        homeViewModel.muteCheck()
        // The unmute observer is tied to the view lifecycle, so it is attached again each time a
        // new view is created here.
        unMuteTopics()
        view.findViewById<ExtendedFloatingActionButton>(R.id.hospitalFAB).run {
            // Uses the title and URL left by loadFromRemoteConfig, either the remote values or the
            // defaults.
            text = dashboardButtonTitle
            setOnClickListener {
                requireContext().openInCustomTab(dashboardButtonUrl)
            }
        }

    }

    /**
     * Reads the gok_direct value already activated in Remote Config and parses it into GoKDirect
     * with Moshi; nothing is fetched here. A null result or a null field falls back to that
     * field's default alone, while an exception from parsing leaves both current values unchanged.
     */
    private fun loadFromRemoteConfig() {
        try {
            val rawJson = FirebaseRemoteConfig.getInstance().getString("gok_direct")
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(GoKDirect::class.java)
            jsonAdapter.fromJson(rawJson).also {
                dashboardButtonTitle = it?.dashboard_button_title?:"ചോദ്യം ഉത്തരം"
                dashboardButtonUrl = it?.dashboard_button_url?:"https://answers.example/profile/board"
            }
        }catch (e:Exception) {
            // the default button title and url stay in place
        }
    }

    /**
     * Every non-empty list turns the spinner on and unsubscribes from each topic. With three
     * topics, the toast appears when the third completion callback adds its task, and it reports
     * failure if any of the three failed.
     */
    private fun startMute() {
        // Observed once, with the fragment as owner, so later mutes reuse this observer and a new
        // view is not handed the last list again.
        if (!homeViewModel.muteTopics.hasObservers()) homeViewModel.muteTopics.observe(this) { topics ->
            if (topics.isNotEmpty()) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                // Shared by every completion callback of one batch; Task listeners added without
                // an executor run on the main thread, so these adds never run concurrently.
                val results = mutableListOf<Task<Void>>()
                topics.forEach { topic ->
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic(topic).addOnCompleteListener { task ->
                            Timber.e("Sub:$topic::${task.isSuccessful}")
                            // Each subscription completes on its own, so only the callback that
                            // completes the last of them stops the spinner and shows the toast,
                            // which reports a failure when any task failed. Nothing is shown once
                            // the view is gone.
                            results.add(task)
                            if (results.size == topics.size) view?.let {
                                it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                                Toast.makeText(context,
                                    if (results.all { it.isSuccessful }) "Muted Successfully" else "Mute failed",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                }
            }
        }
    }

    /**
     * Each emission turns the spinner on. An empty list, or any empty topic inside it, clears the
     * spinner and reloads the feed at once, while each non-empty topic is unsubscribed. For topics
     * a and b, the reload follows b's completion, since b equals the last element.
     */
    private fun startUnsubscription() {
        // Observed once, with the fragment as owner, so later unfollows reuse this observer and a
        // new view is not handed the last list again.
        if (!homeViewModel.unSubscriptions.hasObservers()) homeViewModel.unSubscriptions?.observe(this) { topics ->
            println("unsubact data $topics")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
            if (topics.isNotEmpty()) {
                topics.forEach { topic ->
                    if (topic.isNotEmpty()) {
                        FirebaseMessaging.getInstance()
                            .unsubscribeFromTopic(topic).addOnCompleteListener {
                                if (topic == topics.last()) {
                                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                                    homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
                                }
                            }
                    } else {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
                    }
                }
            } else {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
            }
        }
    }

    /**
     * Unlike the mute and unfollow observers, this one uses viewLifecycleOwner, so it stops when
     * the view is destroyed and is added again in the next onViewCreated.
     */
    private fun unMuteTopics() {
        homeViewModel.unMuteTopics.observe(viewLifecycleOwner) { topics ->
            if (topics.isNotEmpty()) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                // count is declared inside the loop body, so each topic gets its own retry counter
                // starting at zero.
                topics.forEach { topic ->
                    var count = 0
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic(topic).addOnCompleteListener { task ->
                            Timber.e("Unsub:$topic::${task.isSuccessful}")
                            // Same rule as in muting: the spinner is cleared and the toast shown
                            // only when the topic equal to the list's last element completes,
                            // whatever order the callbacks arrive in, and only while the view exists.
                            if (topic == topics.last()) view?.let {
                                it.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                                Toast.makeText(context,
                                    "Unmuted Successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        .addOnFailureListener {
                            // try the topic once more after the first failure
                            if (count == 0) {
                                // The retry has no listeners, so its outcome is neither logged nor
                                // reflected in the spinner or the toast.
                                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                                count++
                            }
                        }
                }
            }
        }
    }

    /**
     * The view model is asked to mute first, then startMute makes sure an observer exists to
     * unsubscribe the topics it publishes.
     */
    override fun onMute(userId: String, muteType: Int) {
        homeViewModel.muteUser(userId, muteType)
        startMute()
    }

    /**
     * Same order as muting: the request goes to the view model, then the unsubscription observer
     * is attached if it is not there yet.
     */
    override fun onUnfollow(userId: String) {
        homeViewModel.unfollowUser(userId)
        startUnsubscription()
    }

    /**
     * No setup is needed here because the unMuteTopics observer is already attached in
     * onViewCreated.
     */
    override fun onUnMute(userId: String) {
        homeViewModel.unMuteUser(userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Back press finishes the activity
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }.isEnabled = true
        (activity as MainActivity).setDrawerEnabled(true)
        // Must run before onViewCreated and the listener callbacks, which all use homeViewModel.
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        (arguments?.getSerializable("queue") as? Queue)?.let {
            // A Queue passed in the queue argument is handed to insertQueue before the reload
            // below; a missing argument or one of another type is skipped by the safe cast.
            homeViewModel.insertQueue(it)
        }
        homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.main, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Each start hides the emergency button and reloads the feed, so coming back from another
        // screen shows fresh data.
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.emergencyFAB).visibility = View.GONE
        homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setDrawerEnabled(true)
        if (searchClicked) {
            searchClicked = false
            homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
        }
    }

    override fun openQueue(queueId: String) {
        with(activity as MainActivity) {
            // The drawer is disabled before navigating away; navigation errors, such as the action
            // not being valid from the current destination, are logged rather than thrown.
            setDrawerEnabled(false)
            val action =
                HomeFragmentDirections.actionHomeFragmentToQueueFragment(queueId)
            try {
                NavHostFragment.findNavController(this@HomeFragment).navigate(action)
            } catch (e:Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Maps every PostType to its analytics content type, then opens the queue bottom sheet with
     * the post, whether its author is muted, and this fragment as listener, under the child
     * fragment manager.
     */
    override fun moreClickListener(queue: Queue, postType: PostType) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
            when (postType) {
                PostType.TEXT_ONLY -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                }
                PostType.MAP_ONLY -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
                }
                PostType.AUDIO -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
                }
                PostType.UNKNOWN -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
                }
                PostType.YOUTUBE_VIDEO -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
                }
                PostType.RICH_LINK -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                }
                PostType.COLOR_TEXT -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                }

                PostType.DOCUMENT -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
                }
                PostType.IMAGE -> {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
                }
            }
        }
        firebaseAnalytics?.logEvent("queue_more_button", params)
        QueueBottomSheetFragment(this).apply {
            newInstance(queue,
                homeViewModel.isUserMuted(queue.userId),
                this@HomeFragment).show(this@HomeFragment.childFragmentManager, "queue_dialog_fragment")
        }
    }

    override fun fullscreenClickListener(videoId: String) {
        val intent = Intent(activity, YTPlayerActivity::class.java).apply {
            // YTPlayerActivity reads the video from the videoId extra.
            putExtra("videoId", videoId)
        }
        activity?.startActivity(intent)
    }

    override fun bookmarkClickListener(queueId: String, isBookmarked: Boolean) {
        // isBookmarked is the state before the tap, so the view model gets its inverse: tapping an
        // unsaved post (false) sends true and shows that it was saved.
        homeViewModel.bookmarkQueue(queueId, !isBookmarked)
        val message = if (isBookmarked.not()) "This post is saved" else "This post is unsaved"
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Overload for combined queue and profile items: only COLOR_TEXT posts are logged and shared
     * through the bottom sheet, and every other type does nothing.
     */
    override fun shareClickListener(
        queue: QueuesAndProfile,
        postType: PostType,
    ) {
        firebaseAnalytics = activity?.let {
            FirebaseAnalytics.getInstance(it)
        }
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, queue.queue?._id)
        when (postType) {
            PostType.COLOR_TEXT -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                firebaseAnalytics?.logEvent("queue_share", params)
                ShareBottomSheetFragment().newInstance(queue)
                    .show(childFragmentManager, "share_bottom_fragment")
            }
            else -> {}
        }

    }

    /**
     * Each branch logs queue_share with its content type and then shares: images and documents
     * through their own extensions, colored text through the share bottom sheet, and all remaining
     * types as text through shareExternal.
     */
    override fun shareClickListener(
        queue: Queue,
        postType: PostType,
    ) {
        firebaseAnalytics = activity?.let {
            FirebaseAnalytics.getInstance(it)
        }
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        when (postType) {
            PostType.IMAGE -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternalImage(queue)
            }
            PostType.DOCUMENT -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
                firebaseAnalytics?.logEvent("queue_share", params)
                // The notice is shown before shareExternalDocument starts, since the document is
                // downloaded before it can be shared.
                view?.let { Snackbar.make(it, "Downloading document for sharing", Snackbar.LENGTH_LONG).show() }
                activity?.shareExternalDocument(queue)
            }
            PostType.COLOR_TEXT -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                firebaseAnalytics?.logEvent("queue_share", params)
                ShareBottomSheetFragment().newInstance(queue)
                    .show(childFragmentManager, "share_bottom_fragment")
            }
            PostType.TEXT_ONLY -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternal(queue)
            }
            PostType.MAP_ONLY -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternal(queue)
            }
            PostType.UNKNOWN -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternal(queue)
            }
            PostType.YOUTUBE_VIDEO -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternal(queue)
            }
            PostType.RICH_LINK -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternal(queue)
            }
            PostType.AUDIO -> {
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
                firebaseAnalytics?.logEvent("queue_share", params)
                activity?.shareExternal(queue)
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // Request code 202 ties this launch to onActivityResult below; the event still goes to
            // super, and its return value is what this method returns.
            startActivityForResult(Intent(requireContext(), SearchActivity::class.java), 202)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from search, including a cancel, reloads the feed.
        if (requestCode == 202) {
            homeViewModel.queueAndProfileBoundaryCallback.onZeroItemsLoaded()
        }
    }

    override fun profileClickListener(userId: String) {
        val action =
            HomeFragmentDirections.actionHomeFragmentToProfileFragment()
        // userId is set on the action after it is built rather than passed to the directions
        // factory.
        action.userId = userId
        findNavController().navigate(action)
    }

    override fun imageClickListener(images: Array<String>) {
        val action = HomeFragmentDirections.actionHomeFragmentToImageFragment("", images)
        NavHostFragment.findNavController(this).navigate(action)
    }
}
