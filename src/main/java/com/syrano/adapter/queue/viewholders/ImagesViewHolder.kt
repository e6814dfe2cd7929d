/*
 * Binds one image post row of the queue list: the author header, a linkified description in the
 * user's chosen font size, a timestamp, an image slider with indicator, bookmark, share and more
 * actions, and a horizontal row of tag chips. bind reads the profile and the post from a
 * QueuesAndProfile and sends every tap to the QueueClickListener, passing the post or its _id. The
 * holder keeps no state of its own between binds; each bind looks views up again and replaces
 * their listeners. The clearProfileHeader extension resets the header when a post arrives without
 * a profile.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavGraph
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.adapter.images.ImagesAdapter
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Attachments
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.ui.MainActivity
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.ExpandableTextView
import com.syrano.utils.PostType
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.QueueClickListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import androidx.navigation.Navigation
import com.bumptech.glide.Glide

/**
 * The Activity supplies strings, shared preferences, custom tabs and the nav controller lookup;
 * all user actions go out through queueClickListener.
 */
class ImagesViewHolder(
    private var activity: Activity,
    var queueClickListener: QueueClickListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs on every bind and recycle, so each listener set here replaces the one from the previous
     * post and refers to the current post's ids.
     */
    fun bind(queuesAndProfile: QueuesAndProfile) {

        // With no profile, name, avatar and their click handlers are cleared, so a recycled view
        // shows nothing of the post it last held.
        queuesAndProfile.profile?.let { profile ->
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = profile.name
            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(profile.profile_pic)

            // The name and the avatar both open the same profile by its _id.
            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener {
                queueClickListener.profileClickListener(profile._id)
            }

            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener {
                queueClickListener.profileClickListener(profile._id)
            }
        } ?: itemView.clearProfileHeader()

        // Link taps in the description open in a custom tab instead of going through the default
        // link handling.
        queuesAndProfile.queue?.also { queue ->
            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription))
                .setOnLinkClickListener { view, url ->
                    activity.openInCustomTab(url)
                    // Returning true marks the link click as handled.
                    true
                }

            // An empty description hides the view, so no blank gap is left in the row.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription)
                .visibility = if (queue.post_desc.isEmpty())
                View.GONE
            else
                View.VISIBLE

            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text =
                queue.post_desc
            // post_time is parsed by toFeedDateParser, then formatted and placed into the
            // posted_time string resource.
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text = activity.getString(
                R.string.posted_time,
                DateTimeUtils.getQueuePostDateFormat(DateTimeUtils.toFeedDateParser(queue.post_time))
            )

            val sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(activity.applicationContext)
            // Mapping: "0" gives 12, "1" or a missing value (default "1") gives 16, "2" gives 25,
            // and any other stored value falls back to 16.
            val fontSize = sharedPrefs.getString("fontsize", "1")
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).textSize =
                when (fontSize) {
                    "0" -> 12F
                    "1" -> 16F
                    "2" -> 25F
                    else -> 16F
                }

            // On the queue screen the description is shown untrimmed
            if (MainActivity::class.java.name == activity.localClassName) {
                // Runs only when the host is MainActivity; if the controller has no current
                // destination, trimming is left unchanged.
                val currentDestinationId = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id
                if (currentDestinationId != null) {
                    val graph: NavGraph = Navigation.findNavController(activity, R.id.nav_host_fragment).graph
                    // If the graph has no queue node, this throws, so the nav graph must contain
                    // navigation_queue.
                    val destId = graph.findNode(R.id.navigation_queue)?.id
                        ?: throw IllegalArgumentException("No destination for ${R.id.navigation_queue} was found in $graph")
                    if (currentDestinationId == destId)
                        itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription)
                            .setTrim(false)
                }
            }

            // Each attachment link is appended to a fixed base URL, and the attachment order
            // becomes the slide order.
            val images: MutableList<String> = ArrayList()
            queue.attachments.forEach { attachments: Attachments ->
                images.add("https://s3.amazonaws.com/media.example/files" + attachments.link)
            }

            itemView.findViewById<CardSliderViewPager>(R.id.viewPager).apply {
                setPadding(0, 0, 0, 0)
                // A new ImagesAdapter is created on every bind from the URL array built above.
                adapter = ImagesAdapter(
                    activity,
                    images.toTypedArray(),
                    queueClickListener,
                )
            }

            itemView.findViewById<CardSliderIndicator>(R.id.indicator).apply {
                // The indicator is hidden only when there is exactly one image.
                visibility = if (images.size == 1)
                    View.GONE
                else
                    View.VISIBLE
            }

            // The share label and the share icon both report the post with PostType.IMAGE.
            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queue, PostType.IMAGE)
            }
            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queue, PostType.IMAGE)
            }

            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
                queueClickListener.moreClickListener(queue, PostType.IMAGE)
            }
            // Tapping the card body opens the post by its _id.
            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener {
                queueClickListener.openQueue(queue._id)
            }

            // The icon and the label show the bookmarked state as it was when the row was bound.
            itemView.findViewById<ImageView>(R.id.imageViewBookmark)
                .setImageResource(
                    if (queue.bookmarked)
                        R.drawable.ic_bookmark_black_24dp
                    else
                        R.drawable.ic_bookmark_border_black_24dp
                )
            itemView.findViewById<TextView>(R.id.textViewSave).text =
                if (queue.bookmarked)
                    activity.getString(R.string.bookmark_saved)
                else
                    activity.getString(R.string.bookmark_save)
            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener {
                // The label forwards its tap to the icon, so both run the single handler set
                // below.
                itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
            }

            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener {
                // The current bookmarked flag is passed to the listener; the icon and label here
                // change only when the row is bound again.
                queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
            }

            val layoutManager =
                LinearLayoutManager(itemView.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }

            // A new horizontal layout manager and a new chips adapter over queue.tags are attached
            // on each bind.
            val chipsAdapter = ChannelsChipsAdapter(queue.tags)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels)
                .apply {
                    this.layoutManager = layoutManager
                    this.adapter = chipsAdapter
                }
        }
    }
}

/**
 * Clears a row's author header (name, picture and their click handlers) for a post bound without
 * a profile, so a recycled row keeps nothing of the post it showed before.
 */
internal fun View.clearProfileHeader() {
    findViewById<TextView>(R.id.textViewDisplayName).apply { text = ""; setOnClickListener(null) }
    findViewById<ImageView>(R.id.imageViewUser).apply {
        // Cancels any Glide load still pending for this avatar, so a late picture from the
        // previous post cannot replace the placeholder.
        Glide.with(this).clear(this)
        setImageResource(R.drawable.placeholder_user)
        setOnClickListener(null)
    }
}
