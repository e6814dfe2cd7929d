/*
 * Shows the users the account follows in a paged list and holds the user's pending unfollows and
 * channel subscription toggles until Finish is pressed. onCreate binds the two fragment-scoped
 * view models. onViewCreated seeds the "channels_selection" preference, wires the RecyclerView and
 * observes the followed users. The row callbacks edit usersViewModel.toUnfollowUsers and the
 * channel view model's subscribe and unsubscribe lists. saveChanges sends those edits out, starts
 * TopicSubscribeWorker jobs, then waits on unSubscriptions and saveComplete before it pops back.
 */
package com.syrano.ui.followedusers

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syrano.R
import com.syrano.adapter.user.UserAdapter
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.QChannels
import com.syrano.data.model.SubscribedChannels
import com.syrano.ui.MainActivity
import com.syrano.ui.channel.ChannelViewModel
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.backgroundtasks.TopicSubscribeWorker
import com.syrano.utils.extentions.getChannels
import com.syrano.utils.extentions.getChannelsSelection
import com.syrano.utils.interfaces.ChannelClickListener
import com.syrano.utils.interfaces.QueueActionListener
import com.syrano.utils.interfaces.UserClickListener

class FollowedUsersFragment : Fragment(), UserClickListener, QueueActionListener, ChannelClickListener {

    /**
     * Holds toUnfollowUsers, which onclickFollowing fills and saveChanges reads, so the pending
     * unfollows live as long as this view model.
     */
    lateinit var usersViewModel: UsersViewModel
    /**
     * Its channelIdsToSubscribe and channelIdsToUnsubscribe lists are filled by onClick and read
     * by saveChanges.
     */
    private lateinit var channelViewModel: ChannelViewModel

    private lateinit var userAdapter: UserAdapter
    /**
     * Assigned only in onViewCreated, so loadChannels, onClick and saveChanges must not run before
     * the view exists.
     */
    private lateinit var preferences: SharedPreferences

    override fun onClickProfile(user: AccountsToFollow) {
        findNavController().navigate(
            FollowedUsersFragmentDirections.actionNavigationUsersToNavigationProfile().apply {
                // The profile destination gets its userId argument set on the generated directions
                // object, so it opens for the tapped user.
                userId = user._id
            }
        )
    }

    /**
     * isFollowing true means the user is kept, so any pending unfollow is dropped. False queues
     * the id. For example, unticking user "a" and then ticking it again leaves "a" out of the
     * pending list.
     */
    override fun onclickFollowing(user: AccountsToFollow, isFollowing: Boolean) {
        if (isFollowing) {
            usersViewModel.toUnfollowUsers.remove(user._id)

        } else {
            usersViewModel.toUnfollowUsers.add(user._id)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).setDrawerEnabled(false)
        // ViewModelProvider(this) scopes both view models to this fragment, so staged edits
        // survive a rotation but not leaving the screen.
        usersViewModel = ViewModelProvider(this).get(UsersViewModel::class.java)
        channelViewModel = ViewModelProvider(this).get(ChannelViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_followed_users, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before loadChannels, which writes into these preferences.
        preferences = PreferenceHelper.syranoPrefs(requireContext())

        /**
         * Store the current channels as the selection
         */
        loadChannels()

        /**
         * Load the channels
         */
        channelViewModel.channelBoundaryCallback.onZeroItemsLoaded()
        // The fragment is passed as both listeners, so row taps come back to onClickProfile,
        // onclickFollowing and onClick.
        userAdapter = UserAdapter(requireView().findViewById(R.id.recyclerViewUsers), this, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers).adapter = userAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers).addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        requireView().findViewById<AppCompatButton>(R.id.buttonFinish).setOnClickListener {
            onSaveClicked(it)
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // updateView never runs without a view.
        usersViewModel.followedUsers.observe(
            viewLifecycleOwner,
            ::onUsersListChanged
        )
        // A swipe does not reload anything; it only clears the spinner that saveChanges turned on.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutUsers)
            .setOnRefreshListener { stopRefreshing() }
    }

    /**
     * Stores all channels as the current selection
     */
    private fun loadChannels() {
        // The ids are written comma-joined, so ["a","b"] becomes "a,b". This overwrites any
        // earlier selection each time the view is created.
        PreferenceHelper.set(
            preferences,
            "channels_selection",
            requireContext().getChannels().joinToString(",")
        )
    }


    private fun onSaveClicked(view: View) {
        saveChanges()
    }


    /**
     * A null or false result leaves the fragment open with the spinner still showing.
     */
    private fun onUnsubscriptionComplete(isSuccess: Boolean?) {
        if (isSuccess == true) {
            // Leave this fragment once saving is complete
            channelViewModel.saveComplete.removeObservers(viewLifecycleOwner)

            findNavController().popBackStack()
        }
    }

    private fun onUsersListChanged(userList: PagedList<ChannelsAndUser>) {
        // Each new PagedList replaces the previous one in the adapter, and the empty view is first
        // set from its current size.
        userAdapter.submitList(userList)
        updateView(userList.size)

        // The callback reports the size of each change batch, not the list total, so the empty
        // view follows the list's own size after each change.
        userList.addWeakCallback(null, object : PagedList.Callback() {
            override fun onChanged(position: Int, count: Int) {
                updateView(userList.size)
            }

            override fun onInserted(position: Int, count: Int) {
                updateView(userList.size)
            }

            override fun onRemoved(position: Int, count: Int) {
                updateView(userList.size)
            }
        })
    }


    private fun stopRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutUsers).isRefreshing =
            false
    }

    private fun saveChanges() {
        // The spinner stays on until the save completes and the fragment pops, or until the user
        // swipes.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutUsers).isRefreshing =
            true
        channelViewModel.saveChanges(preferences)
        // toList passes a new list, so later toggles do not change the ids already handed over.
        usersViewModel.unfollowUser(usersViewModel.toUnfollowUsers.toList())
        // A worker starts only for a non-empty list, and only the _id of each staged channel is
        // passed.
        if (channelViewModel.channelIdsToSubscribe.isNotEmpty()) {
            TopicSubscribeWorker.startSubscribeWorker(
                requireContext(),
                channelViewModel.channelIdsToSubscribe.map { it._id }
            )
        }
        if (channelViewModel.channelIdsToUnsubscribe.isNotEmpty()) {
            TopicSubscribeWorker.startUnsubscribeWorker(
                requireContext(),
                channelViewModel.channelIdsToUnsubscribe.map { it._id }
            )
        }
        // This runs after unfollowUser so that the topics it produces are observed.
        startUnsubscription()

    }

    private fun startUnsubscription() {

        // Unfollow results arrive here, so this observer is attached only after unfollowUser has
        // been called, once per view; later presses of Finish reuse it.
        if (usersViewModel.unSubscriptions.hasObservers()) return
        usersViewModel.unSubscriptions.observe(viewLifecycleOwner, ::onUnsubscriptionTopics)
    }

    private fun onUnsubscriptionTopics(topics: List<String>) {
        println("unsubact data $topics")
        // Each emission of unSubscriptions starts an unsubscribe worker for those topic ids. Only
        // then is saveComplete watched, which leads to popping back.
        TopicSubscribeWorker.startUnsubscribeWorker(
            requireContext(), topics
        )
        channelViewModel.saveComplete.observe(
            viewLifecycleOwner,
            ::onUnsubscriptionComplete
        )
    }

    /**
     * A count of 0 hides the list and shows the empty text, and any positive count does the
     * reverse.
     */
    fun updateView(itemCount: Int) {
        if (itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.textViewEmpty).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textViewEmpty).visibility = View.VISIBLE
        }
    }

    override fun onClick(qChannels: List<QChannels>, position: Int, itemPosition: Int) {
        // The selection is read once, so every channel in qChannels updates the same collection
        // and each write holds all changes so far.
        val subChanIds = requireContext().getChannelsSelection()
        // A disabled channel is being switched on and an enabled one switched off. Each side
        // cancels the opposite pending entry, so toggling channel "c1" twice leaves neither list
        // with a pending change for it.
        qChannels.forEach { channel ->
            if (!channel.isEnabled) {
                channelViewModel.channelIdsToSubscribe.add(
                    SubscribedChannels(
                        channel._id,
                        channel.userId,
                        channel.name,
                        channel.description
                    )
                )
                // singleOrNull returns null when there is no match or more than one, and
                // remove(null) then removes nothing.
                channelViewModel.channelIdsToUnsubscribe.remove(
                    channelViewModel.channelIdsToUnsubscribe.singleOrNull { it._id == channel._id }
                )
                subChanIds.add(channel._id)
                // toSet drops repeated ids before joining, so ["a","b","a"] is stored as "a,b".
                PreferenceHelper.set(
                    preferences,
                    "channels_selection",
                    subChanIds.toSet().joinToString(",")
                )
            } else {
                channelViewModel.channelIdsToUnsubscribe.add(
                    SubscribedChannels(
                        channel._id,
                        channel.userId,
                        channel.name,
                        channel.description
                    )
                )
                channelViewModel.channelIdsToSubscribe.remove(
                    channelViewModel.channelIdsToSubscribe.singleOrNull { it._id == channel._id }
                )
                subChanIds.remove(channel._id)
                PreferenceHelper.set(
                    preferences,
                    "channels_selection",
                    subChanIds.toSet().joinToString(",")
                )
            }
        }
        // Posting defers the row refresh until after the current layout pass, so only the tapped
        // item is rebound.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUsers).post {
            userAdapter.notifyItemChanged(itemPosition)
        }
    }


    override fun onUnfollow(userId: String) {
    }

    override fun onMute(userId: String, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onUnMute(userId: String) {
        TODO("Not yet implemented")
    }


}
