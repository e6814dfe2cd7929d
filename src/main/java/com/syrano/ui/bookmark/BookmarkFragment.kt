/*
 * Shows the user's bookmarked queues in a paged list and handles every action offered on a row.
 * onCreate obtains BookmarkViewModel and asks its boundary callback for a load, so the view model
 * exists before onViewCreated binds the RecyclerView to its paged LiveData and ties the
 * swipe-refresh spinner to the callback's loading flag. Row callbacks navigate, open bottom
 * sheets, share externally or forward to the view model. Mute, unfollow and unmute then observe a
 * topic list from the view model and unsubscribe from or subscribe to each topic with Firebase
 * Messaging, switching the spinner off as the requests complete.
 */
package com.syrano.ui.bookmark

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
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
import com.syrano.utils.extentions.shareExternal
import com.syrano.utils.extentions.shareExternalDocument
import com.syrano.utils.extentions.shareExternalImage
import com.syrano.utils.interfaces.QueueActionListener
import com.syrano.utils.interfaces.QueueClickListener

class BookmarkFragment : Fragment(), QueueClickListener, QueueActionListener {

    /**
     * Created in onCreate; every later callback and observer reads it, so it must not be touched
     * before onCreate runs.
     */
    private lateinit var bookmarkViewModel: BookmarkViewModel

    /**
     * Assigned only by the two shareClickListener overloads; until one of them runs it is null,
     * and the ?. calls then skip logging.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Inflated without a parent, so the list observer attaches it to and detaches it from
     * frameLayoutBookmark by hand.
     */
    private lateinit var noBookmarksFound: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads activity as MainActivity, so this fragment can only be hosted by that activity;
        // the cast throws otherwise.
        setHasOptionsMenu(true)
        (activity as MainActivity).run {
            setDrawerEnabled(false)
        }
        // Scoped to this fragment, so the same view model and its LiveData survive view recreation
        // while the fragment lives.
        bookmarkViewModel = ViewModelProvider(this).get(BookmarkViewModel::class.java)
        // The same entry point is used for swipe refresh and after unfollow completes, so every
        // reload goes through the boundary callback.
        bookmarkViewModel.bookmarkBoundaryCallback.onZeroItemsLoaded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bookmark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The divider is built from the RecyclerView's own context rather than the activity.
        val ctx = requireView().findViewById<RecyclerView>(R.id.recyclerView).context
        val itemDecoration = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
        val layoutManager = LinearLayoutManager(activity)
        noBookmarksFound = View.inflate(activity, R.layout.layout_no_bookmarks, null)
        // Null when the fragment has no activity; the whole RecyclerView setup and list observer
        // below are then skipped.
        val adapter = activity?.let { act ->
            QueueAndProfileAdapter(act, this)
        }
        adapter?.let { queueAdapter ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
                this.layoutManager = layoutManager
                addItemDecoration(itemDecoration)
                this.adapter = queueAdapter
                // Removing the animator means list changes are drawn without change animations.
                itemAnimator = null
            }

            // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and added anew with the next view.
            bookmarkViewModel.pagedListLiveData.observe(viewLifecycleOwner, Observer { pagedList ->
                if (pagedList.isNotEmpty()) {
                    // removeView does nothing if the empty-state view is not currently a child, so
                    // this is run on every non-empty page.
                    requireView().findViewById<FrameLayout>(R.id.frameLayoutBookmark)
                        .removeView(noBookmarksFound)
                    queueAdapter.submitList(pagedList)
                } else {
                    // The check avoids adding the empty-state view a second time, since addView
                    // throws for a child that already has a parent.
                    if (requireView().findViewById<FrameLayout>(R.id.frameLayoutBookmark)
                            .indexOfChild(noBookmarksFound) == -1
                    ) {
                        requireView().findViewById<FrameLayout>(R.id.frameLayoutBookmark)
                            .addView(noBookmarksFound)
                    }
                    // The empty list is still submitted so rows left over from an earlier page are
                    // cleared.
                    queueAdapter.submitList(pagedList)
                }
                // notifyAll must hold the object's monitor, hence the synchronized block; it wakes
                // any thread waiting on bookmarkedQueues each time a list is delivered.
                synchronized(bookmarkViewModel.queueRepository.bookmarkedQueues) {
                    (bookmarkViewModel.queueRepository.bookmarkedQueues as Object).notifyAll()
                }
            })
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            handleZeroItems()
        }

        // Drives the spinner from the callback's loading flag, so pull-to-refresh shows progress
        // until the callback reports it has finished.
        bookmarkViewModel.bookmarkBoundaryCallback.isLoading
            .observe(
                viewLifecycleOwner,
                Observer { setRefreshingState(it) }
            )
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun startMute() {
        // Observed once, with the fragment as owner, so later mutes reuse this observer and a new
        // view is not handed the last list again.
        if (!bookmarkViewModel.muteTopics.hasObservers()) bookmarkViewModel.muteTopics.observe(
            this, Observer {
                muteTopics(it)
            }
        )
    }

    private fun startUnsubscription() {
        // Observes with the fragment itself as the owner, not viewLifecycleOwner, so this observer
        // outlives view recreation. It is added once; later calls reuse it.
        if (!bookmarkViewModel.unSubscriptions.hasObservers()) bookmarkViewModel.unSubscriptions?.observe(this, Observer { unsubscribeTopics(it) })
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private fun unMuteTopics() {
        // Like the mute case, unMuteTopics is observed once, with the fragment as owner.
        if (!bookmarkViewModel.unMuteTopics.hasObservers()) bookmarkViewModel.unMuteTopics.observe(this, Observer { unMuteTopicList(it) })
    }

    /**
     * The view model receives the new state while the message reflects the old one; for example
     * bookmarked = true calls bookmarkQueue(id, false) and shows "This post is unsaved".
     */
    override fun bookmarkClickListener(queueId: String, bookmarked: Boolean) {
        bookmarkViewModel.bookmarkQueue(queueId, !bookmarked)
        val msg = if (bookmarked) {
            "This post is unsaved"
        } else {
            "This post is saved"
        }
        // Copied into a local so the null check holds for the Snackbar call; getView() returns
        // null once the view is gone.
        val view = view
        if (view != null) {
            Snackbar.make(
                view,
                msg,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun fullscreenClickListener(videoId: String) {
        // The video id travels to YTPlayerActivity under the "videoId" extra key.
        val intent = Intent(activity, YTPlayerActivity::class.java)
        intent.putExtra("videoId", videoId)
        activity?.startActivity(intent)
    }

    override fun imageClickListener(images: Array<String>) {
        // The image array is passed as a navigation argument to the image screen.
        val action = BookmarkFragmentDirections.actionBookmarkFragmentToImageFragment("", images)
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Logs "queue_more_button" with the queue id and a content type chosen from postType, then
     * opens the options sheet.
     */
    override fun moreClickListener(queue: Queue, postType: PostType) {
        val bundle = Bundle()
        bundle.apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        }
        // Any PostType not listed falls to the empty else, leaving only ITEM_ID in the bundle.
        when (postType) {
            PostType.IMAGE -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "image"
                    )
                }
            }
            PostType.DOCUMENT -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "document"
                    )
                }
            }
            PostType.COLOR_TEXT -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "colored_text"
                    )
                }
            }
            PostType.TEXT_ONLY -> {
                bundle.apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                }
            }
            PostType.RICH_LINK -> {
                bundle.apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                }
            }
            PostType.YOUTUBE_VIDEO -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "youtube"
                    )
                }
            }
            PostType.UNKNOWN -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "unknown"
                    )
                }
            }
            PostType.AUDIO -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "audio"
                    )
                }
            }
            PostType.MAP_ONLY -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "map_only"
                    )
                }
            }
            else -> {
            }
        }
        firebaseAnalytics?.logEvent("queue_more_button", bundle)
        // The sheet receives whether the poster is muted, so it can offer mute or unmute; onMute,
        // onUnfollow and onUnMute below are invoked on this fragment as QueueActionListener.
        val modalBottomSheet = QueueBottomSheetFragment(this).newInstance(
            queue,
            bookmarkViewModel.isUserMuted(queue.userId),
            this
        )
        // Shown through childFragmentManager, so the sheet belongs to this fragment rather than
        // the activity.
        modalBottomSheet.show(childFragmentManager, "queue_dialog_fragment")
    }

    /**
     * Disables the drawer again before leaving for the queue screen, matching the state set in
     * onCreate.
     */
    override fun openQueue(queueId: String) {
        (activity as MainActivity).setDrawerEnabled(false)
        val action = BookmarkFragmentDirections.actionBookmarkFragmentToQueueFragment(queueId)
        NavHostFragment.findNavController(this).navigate(action)

    }

    /**
     * The view model is asked first, then the observer is attached; a newly active observer
     * receives the value the LiveData holds at that point.
     */
    override fun onMute(userId: String, pos: Int) {
        bookmarkViewModel.muteUser(userId, pos)
        startMute()
    }

    /**
     * Unfollowing unsubscribes the topics the view model publishes, then reloads the bookmarks
     * once the last listed topic reports back.
     */
    override fun onUnfollow(userId: String) {
        bookmarkViewModel.unfollowUser(userId)
        startUnsubscription()
    }

    /**
     * Unmuting resubscribes to the published topics; the observer is registered only on the first
     * call.
     */
    override fun onUnMute(userId: String) {
        bookmarkViewModel.unMuteUser(userId)
        unMuteTopics()
    }

    /**
     * Fetches the analytics instance each time, logs "queue_share" with the id and content type,
     * then picks a share route by post type.
     */
    override fun shareClickListener(queue: Queue, postType: PostType) {
        firebaseAnalytics = activity?.let {
            FirebaseAnalytics.getInstance(it)
        }
        val bundle = Bundle()
        bundle.apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, queue._id)
        }
        when (postType) {
            // Images go to shareExternalImage; documents show a notice and go to
            // shareExternalDocument; colored text opens the share sheet; every other listed type
            // uses plain shareExternal.
            PostType.IMAGE -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "image"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternalImage(queue)
            }
            PostType.DOCUMENT -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "document"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                val view = view
                if (view != null) {
                    Snackbar.make(
                        view,
                        "Downloading document for sharing", Snackbar.LENGTH_LONG
                    ).show()
                }
                // The Snackbar is shown before the share call, so the message is already visible
                // when shareExternalDocument starts.
                activity?.shareExternalDocument(queue)
            }
            PostType.COLOR_TEXT -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "colored_text"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                val bookmarkBottomSheet = ShareBottomSheetFragment().newInstance(queue)
                bookmarkBottomSheet.show(childFragmentManager, "share_bottom_fragment")

            }
            PostType.TEXT_ONLY -> {
                bundle.apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternal(queue)
            }
            PostType.RICH_LINK -> {
                bundle.apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "link")
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternal(queue)
            }
            PostType.YOUTUBE_VIDEO -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "youtube"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternal(queue)
            }
            PostType.UNKNOWN -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "unknown"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternal(queue)
            }
            PostType.AUDIO -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "audio"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternal(queue)
            }
            PostType.MAP_ONLY -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "map_only"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                activity?.shareExternal(queue)
            }
            else -> {
            }
        }

    }

    /**
     * This overload handles only COLOR_TEXT posts; every other type does nothing, not even
     * logging.
     */
    override fun shareClickListener(queue: QueuesAndProfile, postType: PostType) {
        firebaseAnalytics = activity?.let {
            FirebaseAnalytics.getInstance(it)
        }
        val bundle = Bundle()
        bundle.apply {
            // queue.queue may be null, in which case ITEM_ID is stored as null.
            putString(FirebaseAnalytics.Param.ITEM_ID, queue.queue?._id)
        }
        when (postType) {
            PostType.COLOR_TEXT -> {
                bundle.apply {
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        "colored_text"
                    )
                }
                firebaseAnalytics?.logEvent("queue_share", bundle)
                val bookmarkBottomSheet = ShareBottomSheetFragment().newInstance(queue)
                bookmarkBottomSheet.show(childFragmentManager, "share_bottom_fragment")

            }
            else -> {
            }
        }
    }


    override fun profileClickListener(userId: String) {
        // The user id is set on the generated action after construction rather than passed as a
        // constructor argument.
        val action = BookmarkFragmentDirections.actionBookmarkFragmentToProfileFragment()
        action.userId = userId
        findNavController()
            .navigate(action)
    }

    /**
     * Does nothing once the view is destroyed, as when a messaging request completes after the
     * user has left the screen.
     */
    private fun setRefreshingState(refreshing: Boolean) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.run {
            isRefreshing = refreshing
        }
    }

    /**
     * Topics are handled one by one: a non-empty topic starts an unsubscribe request, and an empty
     * one triggers a reload at once with no request.
     */
    private fun unsubscribeTopics(unSubTopics: List<String>) {
        println("unsubact data $unSubTopics")
        // An empty list leaves the spinner untouched and starts nothing.
        if (unSubTopics.isNotEmpty()) {
            setRefreshingState(true)
            for (topic in unSubTopics) {
                if (topic.isNotEmpty()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                        .addOnCompleteListener { task ->
                            onUnsubscribeTopicComplete(topic, unSubTopics, task)
                        }
                } else {
                    bookmarkViewModel.bookmarkBoundaryCallback.onZeroItemsLoaded()
                }
            }
        }
    }

    private fun onUnsubscribeTopicComplete(
        topic: String,
        unsubTopicsList: List<String>,
        task: Task<Void>
    ) {
        // Only the completion whose topic equals the list's last element stops the spinner and
        // reloads; for ["a", "b"] the callback for "b" does this and the one for "a" does nothing.
        // The task result is not read, and a topic listed twice at the end matches on each of its
        // completions.
        if (topic == unsubTopicsList[unsubTopicsList.size - 1]) {
            setRefreshingState(false)
            bookmarkViewModel.bookmarkBoundaryCallback.onZeroItemsLoaded()
        }
    }

    private fun onMuteTopicComplete(
        results: MutableList<Task<Void>>,
        unsubTopicsList: List<String>,
        task: Task<Void>
    ) {
        // Unlike unsubscribe, the toast waits for every topic's request and reports a failure when
        // any of them failed.
        results.add(task)
        // results is shared by every callback from one muteTopics call, so its size counts
        // completed requests; with three topics the third completion, in whatever order it
        // arrives, shows the toast.
        if (results.size == unsubTopicsList.size) {
            setRefreshingState(false)
            // context is null once the fragment is detached, in which case no toast is shown.
            context?.let { Toast.makeText(it, if (results.all { it.isSuccessful }) "Muted Successfully" else "Mute failed", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun onUnMuteTopicComplete(
        topic: String,
        unsubTopicsList: List<String>,
        task: Task<Void>
    ) {
        // Like the unsubscribe case, completion is detected by matching the last listed topic, and
        // the toast reports success without reading the task.
        if (topic == unsubTopicsList[unsubTopicsList.size - 1]) {
            setRefreshingState(false)
            context?.let { Toast.makeText(it, "Unmuted Successfully", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Muting unsubscribes from each topic; unlike unsubscribeTopics, empty topic strings are not
     * filtered out here.
     */
    private fun muteTopics(unSubTopics: List<String>) {
        if (unSubTopics.isNotEmpty()) {
            setRefreshingState(true)
            // A fresh list per call keeps counts from overlapping mute requests apart.
            val results = mutableListOf<Task<Void>>()
            for (topic in unSubTopics) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener { task ->
                        onMuteTopicComplete(results, unSubTopics, task)
                    }
            }
        }
    }

    /**
     * Unmuting subscribes to each topic again, the reverse of muteTopics.
     */
    private fun unMuteTopicList(unSubTopics: List<String>) {
        if (unSubTopics.isNotEmpty()) {
            setRefreshingState(true)
            for (topic in unSubTopics) {
                com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener { task ->
                        onUnMuteTopicComplete(topic, unSubTopics, task)
                    }
            }
        }
    }

    /**
     * Bound to swipe refresh; the spinner is then cleared through the isLoading observer, not
     * here.
     */
    private fun handleZeroItems() = bookmarkViewModel.bookmarkBoundaryCallback.onZeroItemsLoaded()

}
