/*
 * Binds one queue post that carries a link preview into a RecyclerView row and turns taps on the
 * row into calls on a QueueClickListener. bind fills the author header from the profile, then
 * fills the description, post time, font size, link preview, bookmark state and tag chips from the
 * queue, wiring click handlers as it goes. Most handlers only forward the post, its id or the
 * account id to the listener, so sharing, bookmarking and navigation are handled by whoever
 * supplies it. Links tapped in the description and taps on the preview card both open the URL in a
 * custom tab through the activity passed in. That activity must be an AppCompatActivity, because
 * the preview takes its lifecycle.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.get
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.richlink.RichLinkListener
import com.syrano.richlink.RichLinkViewSyrano
import com.syrano.richlink.ViewListener
import com.syrano.richlink.data.model.MetaData
import com.syrano.ui.MainActivity
import com.syrano.utils.AppUtils
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.ExpandableTextView
import com.syrano.utils.PostType
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.QueueClickListener

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import androidx.navigation.Navigation

/**
 * The activity supplies strings, preferences, navigation lookup and tab launching, and the
 * listener receives every row action except opening links.
 */
class RichLinkViewHolder(
    var activity: Activity,
    var queueClickListener: QueueClickListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView), RichLinkListener {


    /**
     * Called on each bind. When queue is null, the whole post section is skipped, so those views
     * keep whatever an earlier bind set.
     */
    fun bind(queuesAndProfile: QueuesAndProfile) {

        /**
         * Bind the profile
         */
        queuesAndProfile.profile?.let {
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = it.name
            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(it.profile_pic)
            // The name and the avatar both report the same account id to the listener.
            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener { view -> openFollowedProfile(it, view) }
            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener { view -> openAccountProfile(it, view) }
        } ?: itemView.clearProfileHeader()

        /**
         * Bind the queue data
         */
        queuesAndProfile.queue?.let {

            /**
             * Open links of the post description in a custom tab
             */
            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription))
                .setOnLinkClickListener { view, url -> openUrlInCustomTab(view, url) }
            // An empty description hides the view with GONE rather than leaving blank space.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).visibility =
                if (it.post_desc.isEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text = it.post_desc

            /**
             * Posted time
             */
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text = activity.getString(
                R.string.posted_time, DateTimeUtils.getQueuePostDateFormat(
                    DateTimeUtils.toFeedDateParser(it.post_time)
                )
            )

            /**
             * Set Text size based user preference
             */
            val fontsize = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext).getString("fontsize", "1")
            // The preference is read as a string: "0" gives size 12, "2" gives 25, and "1", a
            // missing key (which defaults to "1") or any other value gives 16.
            when (fontsize) {
                "0" -> {
                    itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTextSize(12f)
                }
                "2" -> {
                    itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTextSize(25f)
                }
                else -> {
                    itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTextSize(16f)
                }
            }

            /**
             * If the Activity is MainActivity, check the current navigation destination
             */
            if (MainActivity::class.java.name == activity.localClassName) {
                // This is reached only when the activity's localClassName equals MainActivity's
                // class name, so nav_host_fragment is looked up only there.
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                /**
                 * If current destination is Queue Fragment then expand the text view
                 */
                val isQueueDestination = navController.currentDestination?.id == navController.graph[R.id.navigation_queue].id
                if (isQueueDestination){
                    itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTrim(false)
                }
            }
            /**
             * Rich link preview
             */
            val urls = AppUtils.extractUrls(it.post_desc)
            // Default click handling is switched off and this holder is registered instead, so a
            // tap on the preview reaches onClicked.
            itemView.findViewById<RichLinkViewSyrano>(R.id.richLinkView).setDefaultClickListener(false)
            itemView.findViewById<RichLinkViewSyrano>(R.id.richLinkView).setClickListener(this)
            // The cast fails with ClassCastException unless the activity is an AppCompatActivity,
            // and the preview is tied to that activity's lifecycle.
            itemView.findViewById<RichLinkViewSyrano>(R.id.richLinkView).setCoroutineScope((activity as AppCompatActivity).lifecycle)
            // Only the first URL extracted from the description is previewed. The callback shows
            // the preview when loading reports true and hides it when it reports false.
            itemView.findViewById<RichLinkViewSyrano>(R.id.richLinkView).setLink(urls.get(0), activity, object : ViewListener {
                override fun onSuccess(status: Boolean) {
                    itemView.findViewById<RichLinkViewSyrano>(R.id.richLinkView).visibility = if (status) View.VISIBLE else View.GONE
                }

                // Errors are only recorded, and the preview's visibility is left as it was.
                override fun onError(e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            })
            // The text share button and the share image next to it both report PostType.RICH_LINK.
            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener { view -> shareRichLink(it, view) }
            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener { view -> shareRichLink(it, view) }
            // The more menu also reports PostType.RICH_LINK, matching the share buttons.
            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener { view-> onMoreClick(it, view) }
            /**
             * Open the Queue detail
             */
            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener { view -> openQueue(it, view) }
            /**
             * Bookmark check
             */
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(
                if (it.bookmarked) R.drawable.ic_bookmark_black_24dp
                else R.drawable.ic_bookmark_border_black_24dp
            )
            // The icon and label reflect the bookmarked flag at bind time. Nothing in this holder
            // changes them on click, so they update only when the row is bound again.
            itemView.findViewById<TextView>(R.id.textViewSave).text =
                if (it.bookmarked) activity.getString(R.string.bookmark_saved)
                else activity.getString(R.string.bookmark_save)

            /**
             * Bookmark click
             */
            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener { view -> performBookmarkClick(view) }
            // The listener is given the id and the current bookmarked flag, not a new value.
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener { view -> onBookmarkClick(it, view) }

            /**
             * Show Tags
             */
            itemView.context.let { context->
                val linearLayoutManager = LinearLayoutManager(context)
                // A new horizontal layout manager and a new chip adapter for this post's tags are
                // created on every bind.
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                val horizontalRecyclerViewAdapter =
                    ChannelsChipsAdapter(it.tags)
                itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels).layoutManager = linearLayoutManager
                itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels).adapter = horizontalRecyclerViewAdapter
            }
        }
    }

    /**
     * Preview taps arrive here because the default listener is off. The custom-tabs intent is
     * started directly, with the preview's URL as its data.
     */
    override fun onClicked(view: View, data: MetaData) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.data = Uri.parse(data.url)
        ContextCompat.startActivity(activity, customTabsIntent.intent, null)
    }

    private fun openAccountProfile(account: AccountsToFollow, view: View) {
        queueClickListener.profileClickListener(account._id)
    }

    private fun openFollowedProfile(account: AccountsToFollow, view: View) {
        queueClickListener.profileClickListener(account._id)
    }

    private fun onBookmarkClick(queue: Queue, view: View) {
        queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
    }

    private fun shareRichLink(queue: Queue, view: View) {
        queueClickListener.shareClickListener(queue, PostType.RICH_LINK)
    }
    private fun shareYoutubeVideo(queue: Queue, view: View) {
        queueClickListener.shareClickListener(queue, PostType.YOUTUBE_VIDEO)
    }
    private fun onMoreClick(queue: Queue, view: View) {
        queueClickListener.moreClickListener(queue, PostType.RICH_LINK)
    }
    private fun openQueue(queue: Queue, view: View) {
        queueClickListener.openQueue(queue._id)
    }
    /**
     * Replays the tap on the icon so the label goes through the same onBookmarkClick path.
     */
    private fun performBookmarkClick(view: View) {
        itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
    }

    /**
     * When post description URL clicked open the URL in a custom tab
     */
    private fun openUrlInCustomTab(view: TextView, url: String): Boolean {
        // Returning true tells BetterLinkMovementMethod the click is handled, so it does not fall
        // back to its own link opening.
        activity.openInCustomTab(url)
        return true
    }
}
