/*
 * Binds one queue post of unknown type into a recycled row view. bind reads the optional profile
 * and queue from a QueuesAndProfile and writes name, avatar, description, timestamp, bookmark
 * state and channel chips into child views looked up by id. Each tap is routed to the
 * QueueClickListener given at construction, with share and more tagged as PostType.UNKNOWN. Every
 * click lambda captures the profile or queue of the current bind, so rebinding a recycled row
 * replaces the handlers instead of stacking them.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.data.model.QueuesAndProfile
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.ExpandableTextView
import com.syrano.utils.PostType
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.QueueClickListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Holds only the activity and listener, and all per-row data comes in through bind, so one
 * instance can be rebound to any number of posts.
 */
class UnknownViewHolder(
    var activity: Activity,
    var queueClickListener: QueueClickListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    fun bind(queuesAndProfile: QueuesAndProfile) {

        val profile = queuesAndProfile.profile
        val queue = queuesAndProfile.queue

        // When profile is null the name, avatar and their click listeners that a previously
        // bound row left are cleared, since views are recycled.
        if (profile != null) {
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = profile.name
            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(profile.profile_pic)

            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener {
                queueClickListener.profileClickListener(profile._id)
            }

            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener {
                queueClickListener.profileClickListener(profile._id)
            }
        } else itemView.clearProfileHeader()

        if (queue != null) {
            // Links in the description open in a custom tab
            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription)).setOnLinkClickListener(
                { _: TextView, url: String ->
                    activity.openInCustomTab(url)
                    // Returning true reports the link click as handled to the movement method.
                    true
                })
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text = queue.post_desc
            // The raw post_time is parsed by toFeedDateParser, formatted by
            // getQueuePostDateFormat, then inserted into the posted_time string resource.
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text =
                activity.getString(
                    R.string.posted_time, DateTimeUtils.getQueuePostDateFormat(
                        DateTimeUtils.toFeedDateParser(
                            queue.post_time
                        )
                    )
                )

            val preferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            val fontSize = preferences.getString("fontsize", "1")
            // The fontsize preference picks the description size in sp. A missing preference
            // defaults to "1", giving 16f, and an unexpected value such as "3" also falls back to
            // 16f.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).textSize = when (fontSize) {
                "0" -> 12f
                "1" -> 16f
                "2" -> 25f
                else -> 16f
            }

            // The text share button and the icon below both pass UNKNOWN.
            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queue, PostType.UNKNOWN)
            }

            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queue, PostType.UNKNOWN)
            }

            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
                queueClickListener.moreClickListener(queue, PostType.UNKNOWN)
            }

            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener {
                queueClickListener.openQueue(queue._id)
            }

            // A bookmarked post shows the filled icon and the saved label, and any other post
            // shows the outlined icon and the save label.
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(
                if (queue.bookmarked) R.drawable.ic_bookmark_black_24dp else R.drawable.ic_bookmark_border_black_24dp
            )
            itemView.findViewById<TextView>(R.id.textViewSave).text = activity.getString(
                if (queue.bookmarked) R.string.bookmark_saved else R.string.bookmark_save
            )
            // The save label forwards its tap to the bookmark icon, so both reach the single
            // bookmark listener set below.
            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
            }
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener {
                // Passes bookmarked as read at bind time, so the row must be rebound before a
                // later tap can report a changed state.
                queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
            }

            val linearLayoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.VERTICAL, false
            )
            // The manager is built vertical and then switched, so the channel chips end up laid
            // out in one horizontal row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)

            // A new adapter over queue.tags is attached on each bind, replacing whatever the
            // recycled row held.
            val channelsChipsAdapter = ChannelsChipsAdapter(queue.tags)
            val recyclerViewChannels = itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels)
            recyclerViewChannels.layoutManager = linearLayoutManager
            recyclerViewChannels.adapter = channelsChipsAdapter
        }
    }
}
