/*
 * Shows one queue post with its profile in a paged list and handles every action a list item can
 * raise: bookmarking, fullscreen video, images, profiles, the more menu, sharing, and muting,
 * unmuting or unfollowing users. onCreate gets the view model. onViewCreated then gives it the
 * queue id, attaches the adapter and observes the paged list. For mute, unmute and unfollow, the
 * view model is called first and an observer is then attached once to a LiveData of topic lists.
 * Each list it emits is turned into messaging topic subscribe or unsubscribe tasks, and their
 * completion callbacks share one list per call to tell when the batch is done.
 */
package com.syrano.ui.queue

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.R
import com.syrano.adapter.queue.QueueAndProfileAdapter
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.ui.MainActivity
import com.syrano.ui.bottomsheet.QueueBottomSheetFragment
import com.syrano.ui.bottomsheet.ShareBottomSheetFragment
import com.syrano.ui.ytfullscreen.YTPlayerActivity
import com.syrano.utils.PostType
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.extentions.shareExternal
import com.syrano.utils.extentions.shareExternalDocument
import com.syrano.utils.extentions.shareExternalImage
import com.syrano.utils.interfaces.QueueActionListener
import com.syrano.utils.interfaces.QueueClickListener

/**
 * Acts as its own item click listener for the adapter and its own action listener for the queue
 * bottom sheet, so both route back into the methods below.
 */
class QueueFragment : Fragment(), QueueClickListener, QueueActionListener {
    /**
     * Only the two share listeners assign this. Until one of them has run in this instance, the
     * more-menu event in moreClickListener is skipped by the safe call.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var preferences: SharedPreferences? = null
    /**
     * Set in onCreate, which runs before onViewCreated, so every later use finds it initialised.
     */
    private lateinit var queueViewModel: QueueViewModel
    private val args: QueueFragmentArgs by navArgs()
    /**
     * These getters call requireView and look the view up on every access, so they throw once the
     * view is destroyed. This is why the async callbacks below check view before touching them.
     */
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
    private val progress_circular: ProgressBar get() = requireView().findViewById(R.id.progress_circular)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.setTitle(getString(R.string.menu_queue))

        // Set from the navigation arguments on every view creation, before the paged list is
        // observed.
        queueViewModel.queueId.setValue(args.id)
        val context = recyclerView.context
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val linearLayoutManager = LinearLayoutManager(activity)

        // When the fragment has no activity, no adapter is attached and the list is never
        // observed.
        activity?.let { activity ->
            preferences = PreferenceHelper.syranoPrefs(activity)
            val queuesAdapter = QueueAndProfileAdapter(activity, this)

            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = queuesAdapter

            // The optional "queue" argument is stored through the view model when present. The
            // safe cast yields null when the argument is missing or of another type, and then
            // nothing is inserted.
            val queueObj = arguments?.getSerializable("queue") as? Queue
            if (queueObj != null) {
                queueViewModel.insertQueue(queueObj)
            }

            queueViewModel.pagedListLiveData
                .observe(viewLifecycleOwner, Observer { pagedList ->
                    onQueueListChanged(
                        queuesAdapter = queuesAdapter,
                        pagedList = pagedList
                    )
                })
        }

        // A pull to refresh starts another load through the boundary callback instead of
        // re-reading the current list.
        swipeRefreshLayout.setOnRefreshListener { this.observeLoadingState() }
    }

    /**
     * Animations are turned off before each submit. An empty paged list is ignored, so the spinner
     * stays visible and the adapter keeps whatever list it showed before.
     */
    private fun onQueueListChanged(queuesAdapter: QueueAndProfileAdapter, pagedList: PagedList<QueuesAndProfile>) {
        recyclerView.itemAnimator = null

        if (!pagedList.isEmpty()) {
            progress_circular.visibility = View.GONE
            queuesAdapter.submitList(pagedList)
        }
    }

    private fun observeLoadingState() {
        // The force-unwraps throw if the view model has no boundary callback. Its isLoading values
        // drive the refresh indicator through updateRefreshing, bound to the view lifecycle.
        queueViewModel.singleQueueBoundaryCallback!!.onZeroItemsLoaded()
        queueViewModel.singleQueueBoundaryCallback!!.isLoading.observe(
            viewLifecycleOwner,
            Observer { state ->
                this.updateRefreshing(state)
            }
        )
    }

    // The force-unwrap throws if muteTopics was never set on the view model. Observed once, with
    // the fragment as owner, so later mutes reuse this observer and a new view is not handed the
    // last list again.
    private fun startMute() {
        if (!queueViewModel.muteTopics.hasObservers()) queueViewModel.muteTopics!!.observe(this,
            Observer { topics: List<String> -> muteTopics(topics) })
    }

    // Observes with the fragment as owner rather than viewLifecycleOwner, so the observer can
    // outlive the view. It is added once; later unfollows reuse it.
    private fun startUnsubscription() {
        if (!queueViewModel.unSubscriptions.hasObservers()) queueViewModel.unSubscriptions.observe(this,
            Observer { topics: List<String> -> unsubscribeTopics(topics) }
        )
    }

    /**
     * Attaches the unmute observer only once, with the fragment as owner, in the same way as
     * startMute. The force-unwrap throws if unMuteTopics was never set.
     */
    private fun unMuteTopics() {
        if (!queueViewModel.unMuteTopics.hasObservers()) queueViewModel.unMuteTopics!!.observe(this,
            Observer { topics: List<String> -> unmuteTopics(topics) })
    }

    // An empty list means there are no topics to drop, so the screen pops straight away. Empty
    // topic strings are skipped and never get a completion callback, so only the non-empty ones
    // are waited for, and a list of empty strings only pops straight away too.
    private fun unsubscribeTopics(topics: List<String>) {
        println("unsubact data $topics")
        if (topics.any { it.isNotEmpty() }) {
            swipeRefreshLayout.isRefreshing = true
            // This copy holds only the non-empty topics. Each completion callback removes its own
            // topic from it, and an empty copy is the signal that all of them have finished.
            val pending = topics.filter { it.isNotEmpty() }.toMutableList()
            for (topic in topics) {
                if (topic.isNotEmpty()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                        .addOnCompleteListener { result ->
                            onUnsubscribeTopicDone(
                                topic,
                                pending,
                                result
                            )
                        }
                }
            }
        } else {
            findNavController().popBackStack()
        }
    }

    // Finishes once every pending topic's callback has fired, in whatever order they complete,
    // unless the view is gone by then. Result failures are ignored.
    private fun onUnsubscribeTopicDone(topic: String, topics: MutableList<String>, result: Task<Void>) {
        topics.remove(topic)
        if (topics.isEmpty() && view != null) {
            swipeRefreshLayout.isRefreshing = false
            findNavController().popBackStack()
        }
    }

    /**
     * Called by the isLoading observer, so the spinner follows the boundary callback's state.
     */
    private fun updateRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on options menu callbacks for this fragment and disables the activity drawer while
        // this screen exists. The cast throws if the host activity is not MainActivity.
        setHasOptionsMenu(true)
        (activity as MainActivity).setDrawerEnabled(false)
        queueViewModel = ViewModelProvider(this).get(QueueViewModel::class.java)
    }

    /**
     * An empty list does nothing, so no spinner and no toast appear. Every topic in the list,
     * including empty strings, gets an unsubscribe task.
     */
    private fun muteTopics(topics: List<String>) {
        if (topics.isNotEmpty()) {
            swipeRefreshLayout.isRefreshing = true
            // Collects each finished task. Example: for topics [a, b, c], the third completion
            // brings the size to 3 and triggers the single toast.
            val results = mutableListOf<Task<Void>>()
            for (topic in topics) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener { result ->
                        onMuteTopicDone(
                            results,
                            topics,
                            result = result
                        )
                    }
            }
        }
    }

    // Runs for every topic but only acts once every topic's task is done and the view still
    // exists. The mute is reported as failed when any of the tasks failed.
    private fun onMuteTopicDone(results: MutableList<Task<Void>>, topics: List<String>, result: Task<Void>) {
        results.add(result)
        if (results.size == topics.size && view != null) {
            swipeRefreshLayout.isRefreshing = false
            Toast.makeText(context, if (results.all { it.isSuccessful }) "Muted Successfully" else "Mute failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_queue, container, false)
    }

    /**
     * An empty list does nothing. Otherwise each topic gets a subscribe task and the spinner stays
     * on until the check in onUnmuteTopicDone passes.
     */
    private fun unmuteTopics(topics: List<String>) {
        if (topics.isNotEmpty()) {
            swipeRefreshLayout.isRefreshing = true
            for (topic in topics) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener { result ->
                        onUnmuteTopicDone(
                            topic,
                            topics,
                            result
                        )
                    }
            }
        }
    }

    /**
     * Acts only for the callback whose topic equals the last list entry, whatever the order of
     * completion. For [a, b], the callback for a does nothing and the callback for b stops the
     * spinner, even if it arrives first. The task result is not read, so the toast reads the same
     * whether it succeeded or failed.
     */
    private fun onUnmuteTopicDone(topic: String, topics: List<String>, result: Task<Void>) {
        if (topic == topics[topics.size - 1] && view != null) {
            swipeRefreshLayout.isRefreshing = false
            Toast.makeText(context, "Unmuted Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * isBookmarked is the item's current state, so the new state is its negation. Example: false
     * leads to bookmarkQueue(id, true) and the "saved" message.
     */
    override fun bookmarkClickListener(queueId: String, isBookmarked: Boolean) {
        queueViewModel.bookmarkQueue(queueId, !isBookmarked)
        val msg: String = if (!isBookmarked) "This post is saved" else "This post is unsaved"
        view?.let { Snackbar.make(it, msg, Snackbar.LENGTH_SHORT).show() }
    }

    override fun fullscreenClickListener(videoId: String) {
        // Starts the player activity with the video id under the "videoId" extra, but only when
        // the fragment still has an activity.
        val intent = Intent(activity, YTPlayerActivity::class.java)
        intent.putExtra("videoId", videoId)
        activity?.startActivity(intent)
    }

    override fun imageClickListener(images: Array<String>) {
        // Navigates to the image screen with an empty first argument and the full array of image
        // URLs.
        val action = QueueFragmentDirections.actionQueueFragmentToImageFragment("", images)
        findNavController().navigate(action)
    }

    override fun openQueue(queueId: String) {

    }

    /**
     * Logs the post id, plus a content type for every listed post type. A type that none of the
     * branches covers is logged without a content type. The bottom sheet gets the queue, the
     * author's current mute state from the view model and this fragment as its action listener.
     */
    override fun moreClickListener(queue: Queue, postType: PostType) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        when (postType) {
            PostType.COLOR_TEXT -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
            PostType.IMAGE -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
            PostType.TEXT_ONLY -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
            PostType.DOCUMENT -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
            PostType.YOUTUBE_VIDEO -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
            PostType.RICH_LINK -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
            PostType.UNKNOWN -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
            PostType.MAP_ONLY -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
            PostType.AUDIO -> bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
            else -> {}
        }
        firebaseAnalytics?.logEvent("queue_more_button", bundle)
        val bottomSheetFragment = QueueBottomSheetFragment(this)
        bottomSheetFragment.newInstance(
            queue,
            queueViewModel.isUserMuted(queue.userId), this
        )
            .show(childFragmentManager, "queue_dialog_fragment")
    }

    /**
     * This overload acts only on colored-text posts. It logs the share and opens the share sheet
     * with the whole queue-and-profile item. Any other type does nothing at all, not even logging.
     */
    override fun shareClickListener(queue: QueuesAndProfile, postType: PostType) {

        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, queue.queue?._id)
        when (postType) {
            PostType.COLOR_TEXT -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                val bottomSheetFragment = ShareBottomSheetFragment()
                bottomSheetFragment.newInstance(queue)
                    .show(childFragmentManager, "share_bottom_fragment")
            }
            else -> {}
        }

    }

    /**
     * Each listed type logs "queue_share" with its own content type before starting the share.
     * Images and documents use their own share helpers, colored text opens the share sheet, and
     * the other listed types use the plain shareExternal helper. An unlisted type is neither
     * logged nor shared.
     */
    override fun shareClickListener(queue: Queue, postType: PostType) {

        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        when (postType) {
            PostType.IMAGE -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternalImage(queue)
                }
            }
            PostType.DOCUMENT -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "document")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                // The snackbar is shown before the document share starts, and only while the view
                // exists.
                view?.let {
                    Snackbar.make(
                        it,
                        "Downloading document for sharing",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                activity?.let {
                    it.shareExternalDocument(queue)
                }
            }
            PostType.COLOR_TEXT -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "colored_text")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                val bottomSheetFragment = ShareBottomSheetFragment()
                bottomSheetFragment.newInstance(queue)
                    .show(childFragmentManager, "share_bottom_fragment")
            }
            PostType.TEXT_ONLY -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternal(queue)
                }
            }
            PostType.YOUTUBE_VIDEO -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "youtube")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternal(queue)
                }
            }
            PostType.RICH_LINK -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternal(queue)
                }
            }
            PostType.AUDIO -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "audio")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternal(queue)
                }
            }
            PostType.MAP_ONLY -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "map_only")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternal(queue)
                }
            }
            PostType.UNKNOWN -> {
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "unknown")
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.let {
                    it.shareExternal(queue)
                }
            }
            else -> {}
        }

    }

    override fun profileClickListener(userId: String) {
        // The user id is set on the generated action before navigating to the profile screen.
        val action = QueueFragmentDirections.actionQueueFragmentToProfileFragment()
        action.userId = userId
        findNavController().navigate(action)
    }

    override fun onUnfollow(userId: String) {
        // The view model call comes first. The observer attached next then handles the topic list
        // it emits, and unsubscribeTopics leaves this screen once the list is handled.
        queueViewModel.unfollowUser(userId)
        startUnsubscription()
    }

    override fun onUnMute(userId: String) {
        // The view model is updated first, then the unmute observer is attached once if it is not
        // already there.
        queueViewModel.unMuteUser(userId)
        unMuteTopics()
    }

    override fun onMute(userId: String, duration: Int) {
        // Passes the mute duration on unchanged to the view model, then attaches the mute observer
        // once if it is not already there.
        queueViewModel.muteUser(userId, duration)
        startMute()
    }

}
