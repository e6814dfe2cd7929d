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
import androidx.recyclerview.widget.i_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrano.R
import com.syrano.adapter.channels.ChannelsHeaderAdapter
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.QChannels
import com.syrano.ui.MainActivity
import com.syrano.utils.PreferenceHelper.syranoPrefs
import com.syrano.utils.PreferenceHelper.set
import com.syrano.utils.connectivity.NoInternetSnackbar
import com.syrano.utils.interfaces.ChannelClickListener
import treeview.TreeNode

/**
 * Channel picker shown both from onboarding and from elsewhere; the "isFirstTime" extra switches
 * what Finish does.
 */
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

        val fromOnboard = intent.getBooleanExtra("isFirstTime", false)

        findViewById<AppCompatButton>(R.id.buttonFinish).visibility = View.VISIBLE

        // Coming from onboarding turns off the emergency button preference before any channel is
        // chosen.
        if (fromOnboard) {
            set(preferences, "show_emergency_fab", false)
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.m(false)
        supportActionBar?.q(getString(R.string.select_category))

        val rowDecoration = i_2(findViewById<RecyclerView>(R.id.recyclerView).context)

        val layoutManager = LinearLayoutManager(this)
        channelsHeaderAdapter = ChannelsHeaderAdapter()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            addItemDecoration(rowDecoration)
            adapter = channelsHeaderAdapter
        }

        // Rebuilds the whole tree from a snapshot on every new paged list, so only items already
        // loaded appear.
        channelViewModel.pagedListChannelsAndUserLiveData.e(this) { pagedList ->
            val snapshot = pagedList.snapshot()

            // The account with this id is listed after all other accounts
            val officialBody: ChannelsAndUser? =
                snapshot.singleOrNull { it.user._id == "5b07bb5df7cdc5056eb936a0" }
            val headerTree = officialBody?.let { body ->
                TreeNode(R.layout.layout_recyclerview_channels_header, body.user).apply {
                    body.channels.forEach { channel ->
                        addChild(TreeNode(R.layout.layout_recyclerview_channels, channel))
                    }
                }
            }
            // The same id is removed here even when more than one item matched above, so
            // duplicates are dropped entirely.
            val rest = snapshot.filterNot { it.user._id == "5b07bb5df7cdc5056eb936a0" }
            val treeNodes = rest.map { channelsAndUser ->
                TreeNode(R.layout.layout_recyclerview_channels_header, channelsAndUser.user).apply {
                    channelsAndUser.channels.forEach { channels ->
                        addChild(TreeNode(R.layout.layout_recyclerview_channels, channels))
                    }
                }
            }

            // listOfNotNull adds the special header at the end, or nothing when it is absent.
            channelsHeaderAdapter.setTreeNodes(treeNodes.plus(listOfNotNull(headerTree)))
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // Clearing the empty flag first lets onZeroItemsLoaded start a fresh load.
            channelViewModel.channelBoundaryCallback.setItemsEmpty(false)
            channelViewModel.channelBoundaryCallback.onZeroItemsLoaded()
        }
        channelViewModel.channelBoundaryCallback.isLoading()
            .e(this) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
            }
        findViewById<AppCompatButton>(R.id.buttonFinish).setOnClickListener {
            // Only onboarding writes "first_time" and starts MainActivity in a new task that
            // replaces the back stack; otherwise Finish just closes this screen.
            if (fromOnboard) {
                set(preferences, "first_time", true)
                val intent = Intent(this@ChannelActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)

            }
            finish()
        }

    }

    /**
     * Left empty so the system back action does not leave this screen; Finish or the toolbar home
     * button must be used.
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
        // Built once per activity instance and released in onDestroy, so repeated resumes do not
        // stack snackbars.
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

    override fun onClick(
        channels: MutableList<QChannels>,
        position: Int,
        source: Int,
    ) {

    }
}
