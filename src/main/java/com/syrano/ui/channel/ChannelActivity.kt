/*
 * Lets the user choose which channels to follow, grouped under the account that publishes them,
 * and applies the choice when Finish is pressed. Each paged list from ChannelViewModel becomes a
 * tree of account headers with channel children for ChannelsHeaderAdapter. Every tap goes through
 * onClick, which records pending subscribe and unsubscribe entries in the view model and writes
 * the selection to preferences as a comma-joined id list. Finish saves, starts topic workers for
 * any pending changes, and closes once saveComplete reports true, restarting MainActivity when the
 * screen was reached from onboarding.
 */
package com.syrano.ui.channel

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrano.BuildConfig
import com.syrano.R
import com.syrano.adapter.channels.ChannelsHeaderAdapter
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.QChannels
import com.syrano.data.model.SubscribedChannels
import com.syrano.ui.MainActivity
import com.syrano.utils.PreferenceHelper.syranoPrefs
import com.syrano.utils.PreferenceHelper.set
import com.syrano.utils.backgroundtasks.TopicSubscribeWorker
import com.syrano.utils.connectivity.NoInternetSnackbar
import com.syrano.utils.extentions.getChannelsSelection
import com.syrano.utils.interfaces.ChannelClickListener
import com.amrdeveloper.treeview.TreeNode

class ChannelActivity : AppCompatActivity(), ChannelClickListener {
    private var noInternetSnackbar: NoInternetSnackbar? = null
    private lateinit var preferences: SharedPreferences
    private lateinit var channelViewModel: ChannelViewModel
    private lateinit var channelsHeaderAdapter: ChannelsHeaderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel)
        preferences = syranoPrefs(this)

        channelViewModel = ViewModelProvider(this).get(ChannelViewModel::class.java)

        // isFirstTime marks entry from onboarding: it clears the show_emergency_fab preference
        // here and, after saving, decides whether MainActivity is relaunched.
        val fromOnboard = intent.getBooleanExtra("isFirstTime", false)

        findViewById<AppCompatButton>(R.id.buttonFinish).visibility = View.VISIBLE

        if (fromOnboard) {
            set(preferences, "show_emergency_fab", false)
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle(getString(R.string.select_category))

        val rowDecoration = DividerItemDecoration(findViewById<RecyclerView>(R.id.recyclerView).context, DividerItemDecoration.VERTICAL)

        val layoutManager = LinearLayoutManager(this)
        channelsHeaderAdapter = ChannelsHeaderAdapter()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            addItemDecoration(rowDecoration)
            adapter = channelsHeaderAdapter
        }
        // A tap on a channel row ticks it or unticks it; header rows only expand and collapse.
        channelsHeaderAdapter.setTreeNodeClickListener { node, _ ->
            (node.value as? QChannels)?.let { channel ->
                onClick(listOf(channel.copy(isEnabled = getChannelsSelection().contains(channel._id))), 0, 0)
            }
        }

        // Every emission rebuilds the whole tree from the snapshot of items loaded so far and
        // replaces the adapter's nodes.
        channelViewModel.pagedListChannelsAndUserLiveData.observe(this) { pagedList ->
            val snapshot = pagedList.snapshot()

            // The account with this id is listed after all other accounts
            val officialBody: ChannelsAndUser? =
                snapshot.singleOrNull { it.user._id == BuildConfig.USER_ID }
            // singleOrNull yields null when no entry or more than one entry has that id, and then
            // no header tree is appended.
            val headerTree = officialBody?.let { body ->
                TreeNode(body.user, R.layout.layout_recyclerview_channels_header).apply {
                    body.channels.forEach { channel ->
                        addChild(TreeNode(channel, R.layout.layout_recyclerview_channels))
                    }
                }
            }
            // Each remaining account becomes a header node with one child node per channel, in
            // snapshot order.
            val rest = snapshot.filterNot { it.user._id == BuildConfig.USER_ID }
            val treeNodes = rest.map { channelsAndUser ->
                TreeNode(channelsAndUser.user, R.layout.layout_recyclerview_channels_header).apply {
                    channelsAndUser.channels.forEach { channels ->
                        addChild(TreeNode(channels, R.layout.layout_recyclerview_channels))
                    }
                }
            }

            // Example: a snapshot of accounts A, official, B gives the tree A, B, official.
            channelsHeaderAdapter.setTreeNodes(treeNodes.plus(listOfNotNull(headerTree)))
        }
        // A pull to refresh clears itemsEmpty and calls onZeroItemsLoaded directly, asking the
        // boundary callback to load from the start again; the isLoading observer below drives the
        // spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            channelViewModel.channelBoundaryCallback.itemsEmpty = false
            channelViewModel.channelBoundaryCallback.onZeroItemsLoaded()
        }
        channelViewModel.channelBoundaryCallback.isLoading
            .observe(this) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
            }
        findViewById<AppCompatButton>(R.id.buttonFinish).setOnClickListener {
            // The ticked channels are saved first, and the screen closes once the save completes.
            channelViewModel.saveChanges(preferences)
            // The workers receive only the channel ids, and each is started only when its list has
            // entries.
            if (channelViewModel.channelIdsToSubscribe.isNotEmpty()) {
                TopicSubscribeWorker.startSubscribeWorker(this, channelViewModel.channelIdsToSubscribe.map { it._id })
            }
            if (channelViewModel.channelIdsToUnsubscribe.isNotEmpty()) {
                TopicSubscribeWorker.startUnsubscribeWorker(this, channelViewModel.channelIdsToUnsubscribe.map { it._id })
            }
            channelViewModel.saveComplete.observe(this) { saved ->
            if (saved != true) return@observe
            // From onboarding, first_time is set and MainActivity starts as the root of a fresh
            // task, clearing the back stack before this screen finishes.
            if (fromOnboard) {
                set(preferences, "first_time", true)
                val intent = Intent(this@ChannelActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)

            }
            finish()
            }
        }

    }

    /**
     * Back presses are ignored, so the screen closes only through Finish or the home menu item.
     */
    override fun onBackPressed() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        super.onDestroy()
        noInternetSnackbar?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // The snackbar is built once and kept across resumes; onDestroy releases it.
        if (noInternetSnackbar == null) {
            noInternetSnackbar = NoInternetSnackbar.Builder(
                applicationContext, findViewById<View>(android.R.id.content) as ViewGroup
            ).apply {
                indefinite = true
                noInternetConnectionMessage = "No active Internet connection!"
                onAirplaneModeMessage = "You have turned on the airplane mode!"
                snackbarActionText = "Settings"
                showActionToDismiss = false
                snackbarDismissActionText = "OK"
            }.build()
        }
    }

    /**
     * isEnabled must carry the channel's state before the tap, with false meaning not yet
     * selected. Example: with a stored selection of a,b,c, tapping b arrives with isEnabled true.
     * It is added to channelIdsToUnsubscribe, any pending subscribe for b is dropped, and a,c is
     * stored. position and source are not read.
     */
    override fun onClick(
        channels: List<QChannels>,
        position: Int,
        source: Int,
    ) {
        // Same bookkeeping as the followed-users screen: a channel that was not selected is
        // subscribed, a selected one is unsubscribed, and the stored selection follows.
        val selection = getChannelsSelection()
        channels.forEach { channel ->
            val subscribedChannel = SubscribedChannels(channel._id, channel.userId, channel.name, channel.description)
            if (!channel.isEnabled) {
                channelViewModel.channelIdsToSubscribe.add(subscribedChannel)
                channelViewModel.channelIdsToUnsubscribe.removeAll { it._id == channel._id }
                selection.add(channel._id)
            } else {
                channelViewModel.channelIdsToUnsubscribe.add(subscribedChannel)
                channelViewModel.channelIdsToSubscribe.removeAll { it._id == channel._id }
                selection.remove(channel._id)
            }
        }
        set(preferences, "channels_selection", selection.toSet().joinToString(","))
    }
}
