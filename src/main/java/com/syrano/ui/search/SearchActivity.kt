/*
 * Runs a profile search screen. Queries typed into the toolbar SearchView go to
 * SearchViewModel.searchUser, and the activity observes its isLoading and listOfProfile LiveData
 * to swap a progress bar for the RecyclerView and rebuild its adapter. Row callbacks arrive
 * through SearchClickListener. A follow makes the view model emit on subscriptions, which starts
 * TopicSubscribeWorker, merges the topics into the stored "channels" preference and re-runs the
 * search. An unfollow emits on unSubscriptions, which unsubscribes each topic from Firebase Cloud
 * Messaging before searching again. searchQuery carries the last searched text into every one of
 * these refreshes.
 */
package com.syrano.ui.search

import android.app.SearchManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.R
import com.syrano.adapter.search.SearchAdapter
import com.syrano.data.model.SearchProfile
import com.syrano.ui.MainActivity
import com.syrano.ui.bottomsheet.FollowingBottomSheet
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.backgroundtasks.TopicSubscribeWorker
import com.syrano.utils.extentions.getChannels
import com.syrano.utils.interfaces.QueueActionListener
import com.syrano.utils.interfaces.SearchClickListener


class SearchActivity : AppCompatActivity(), SearchClickListener,QueueActionListener {
    /**
     * Nullable and assigned in onCreate; every use goes through ?., so a callback arriving before
     * onCreate does nothing instead of throwing.
     */
    var searchViewModel: SearchViewModel? = null
    /**
     * Set in onCreate and read in subscribeTopics; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences:SharedPreferences

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Scoped to this activity, so a recreated activity gets the same SearchViewModel, and the
        // observers added below receive its latest values again.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        val myToolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        preferences= PreferenceHelper.syranoPrefs(this)

        val decoration =
            DividerItemDecoration(findViewById<RecyclerView>(R.id.recyclerViewSearch).context, DividerItemDecoration.VERTICAL)
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The RecyclerView lays out no rows until it has a layout manager, so this is set before
        // any adapter arrives from the observer.
        findViewById<RecyclerView>(R.id.recyclerViewSearch).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerViewSearch).addItemDecoration(decoration)

        //Observers of live data from viewmodel
        searchViewModel?.isLoading?.observe(this, Observer {
            showLoading(it)
        })
        // Each emission replaces the adapter wholesale instead of updating the existing one.
        searchViewModel?.listOfProfile?.observe(this, Observer {
            showSearchResults(it)
        })




    }

    override fun onSupportNavigateUp(): Boolean {
        val upIntent = NavUtils.getParentActivityIntent(this)
        // Throws when the manifest declares no parent activity; otherwise it navigates up and
        // returns true to mark the event handled.
        if (upIntent == null) {
            throw IllegalArgumentException("Activity ${this.javaClass.simpleName} does not have a parent activity name specified." + " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  element in your manifest?)")
        } else {
            NavUtils.navigateUpTo(this, upIntent)
        }
        return true
    }

    /**
     * The progress bar and the list are shown exclusively: while loading, the list is hidden.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility=View.GONE
        } else {

            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility=View.VISIBLE

        }
    }

    /**
     * Changes only when a search is triggered (on submit, or on text of 3 or more characters). The
     * follow and unfollow refreshes re-run this query.
     */
    var searchQuery=""
    private fun showSearchResults(searchList: List<SearchProfile>) {

       // Both branches show the list; they differ only in the third adapter argument. Results get
       // "", while an empty result gets the query, so "ann" with no matches builds
       // SearchAdapter(emptyList, this, "ann").
       val adapter= if (searchList.isNotEmpty()) {
           findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility = View.VISIBLE
            SearchAdapter(searchList,this,"")
        } else {
            findViewById<RecyclerView>(R.id.recyclerViewSearch).visibility=View.VISIBLE
          SearchAdapter(searchList,this,searchQuery)
        }
        findViewById<RecyclerView>(R.id.recyclerViewSearch).adapter = adapter
        adapter.notifyDataSetChanged()
    }
    // Start Subscription of channels chosen in search
    private fun startSubscription() {
        // Observed once, on the first follow; later follows reuse that observer, so each emission
        // runs subscribeTopics once.
        if (searchViewModel?.subscriptions?.hasObservers() == true) return
        searchViewModel?.subscriptions?.observe(this, Observer { subscriptionList ->
            subscribeTopics(subscriptionList)
        })
    }


    private fun subscribeTopics(list: List<String>) {
        // An empty list does nothing here: no worker, no preference write and no re-search.
        if(list.isNotEmpty()) {
            TopicSubscribeWorker.startSubscribeWorker(this, list)
            // The stored topics get the new ones appended and are saved deduplicated by toSet, so
            // a topic already stored is written only once in the comma-joined string.
            val channels=getChannels()
            channels.addAll(list)
            PreferenceHelper.set(
                preferences,
                "channels",
               channels.toSet().joinToString(",")
            )
            // Repeats the current search so the rows reflect the new follow state.
            searchViewModel?.searchUser(searchQuery)
        }

    }

    //start unsubscription
    private fun startUnsubscription() {
        // As with subscriptions, observed once, on the first unfollow, so each emission is
        // handled once.
        if (searchViewModel?.unSubscriptions?.hasObservers() == true) return
        searchViewModel?.unSubscriptions?.observe(this,Observer { deleteSubscriptionList->
            unsubscribeTopics(deleteSubscriptionList)

        })
    }
    private fun unsubscribeTopics(list: List<String>) {
        System.out.println("unsubact data $list")

        if(list.isNotEmpty()) {
            // The refresh indicator stays on until onTopicUnsubscribed sees the last topic
            // complete.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
            list.forEach {
                // Empty topic names are skipped and never sent to Firebase.
                if(it.isNotEmpty()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(it)
                        .addOnCompleteListener { _ -> onTopicUnsubscribed(it, list) }
                }
            }
        }else{
            // With nothing to unsubscribe, the results are simply reloaded.
            searchViewModel?.searchUser(searchQuery)
        }

    }

    // Once the last topic of the list is done, stop refreshing and reload the results
    private fun onTopicUnsubscribed(topic: String, list: List<String>) {
        // Each Firebase task reports separately. Only the callback whose topic equals the list's
        // last element finishes up. For ["x","y"], completion of "x" does nothing and completion
        // of "y" stops refreshing and reloads.
        if (topic == list.last()) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
           searchViewModel?.searchUser(searchQuery)
        }
    }

    //click interface from adapter to call profile
    override fun onClickProfile(searchProfile: SearchProfile) {
        // MainActivity receives isSearch = true and the profile's _id under "userId".
        val bundle = Bundle()
        bundle.putBoolean("isSearch", true)
        bundle.putString("userId", searchProfile._id)
        var intent = Intent(this, MainActivity::class.java)
        intent = intent.putExtras(bundle)
        startActivity(intent)
    }

    //ini search menu bar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchMenu: MenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenu.actionView as SearchView

        searchView.queryHint = getString(R.string.search)
        // Binds the SearchView to the searchable configuration registered for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setIconifiedByDefault(false)
        searchView.requestFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets the SearchView also run its default submit handling after the
            // search request.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchQuery=query
                searchViewModel?.searchUser(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Texts shorter than 3 characters trigger no search, and that includes clearing
                // the field. For example, "ab" leaves the results and searchQuery as they were,
                // while "abc" searches.
                if (newText.length >= 3) {
                    searchQuery=newText
                    searchViewModel?.searchUser(newText)
                }
                return true
            }
        })
        return true
    }
    //interface from adapter to add channel to list
    override fun onFollow(searchProfile: SearchProfile) {
        // The view model is asked to subscribe first, and then the subscriptions observer is
        // attached once.
        searchViewModel?.subscribeToChannels(searchProfile)
        startSubscription()
    }


//interface from adapter to mute channels
    override fun onMute(userId: String,pos:Int) {
       TODO("Not yet implemented")
    }

   //interface from adapter to unmute channels
    override fun onUnMute(userId: String) {
        TODO("Not yet implemented")
    }

    //interface from adapter to unfollow channels
    override fun onUnfollow(userId: String) {
        // Mirrors onFollow: the view model handles the unfollow, and then the unSubscriptions
        // observer is attached once.
        searchViewModel?.unfollowUser(userId)
        startUnsubscription()

    }

    override fun onclickFollowing(searchProfile: SearchProfile) {
        val followingSheet = FollowingBottomSheet(this)
        // Passes this activity, which implements QueueActionListener, along with the chosen
        // profile.
        val instance = followingSheet.newInstance(searchProfile,this)
        instance.show(supportFragmentManager, "following_dialog_fragment")
    }
}
