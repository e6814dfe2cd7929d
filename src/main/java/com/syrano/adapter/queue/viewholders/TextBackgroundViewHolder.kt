/*
 * Fills one recycled row for a coloured-background text post from a QueuesAndProfile pair and
 * routes its taps to the QueueClickListener it was given. bind works in two independent halves.
 * The profile half sets the author header. The queue half sets the description, time stamp, font
 * size, background colour, bookmark state, channel chips and click listeners. Nothing is kept
 * between calls: every listener captures the objects of the current bind, so each rebind replaces
 * the previous row's handlers. The Activity supplies strings, preferences and the custom-tab
 * launcher.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.data.model.QueuesAndProfile
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.PostType
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.QueueClickListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class TextBackgroundViewHolder(
    var activity: Activity,
    var queueClickListener: QueueClickListener, itemView: View
) : RecyclerView.ViewHolder(itemView) {


    /**
     * Called on each (re)bind. A null queue skips the whole body half, leaving text, listeners and
     * chips as the last bind set them.
     */
    fun bind(queuesAndProfile: QueuesAndProfile) {
        // A null profile clears the name, picture and their listeners the previous row left.
        queuesAndProfile.profile?.let { accountToFollow ->
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = accountToFollow.name
            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(accountToFollow.profile_pic)

            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener {
                // Name and picture report the same account id, so either tap leads to the same
                // profile.
                queueClickListener.profileClickListener(accountToFollow._id)
            }

            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener {
                queueClickListener.profileClickListener(accountToFollow._id)
            }
        } ?: itemView.clearProfileHeader()
        queuesAndProfile.queue?.let { queue ->
            /** Links in the description open in a custom tab **/
            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<TextView>(R.id.textViewPostDescription))
                .setOnLinkClickListener { _, url ->
                    activity.openInCustomTab(url)
                    // Returning true marks the link click as handled, so the movement method does
                    // not also run its default link handling.
                    true
                }
            itemView.findViewById<TextView>(R.id.textViewPostDescription).text = queue.post_desc
            // post_time is parsed by toFeedDateParser, then formatted, then inserted into the
            // posted_time string resource.
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text =
                activity.getString(
                    R.string.posted_time,
                    DateTimeUtils.getQueuePostDateFormat(DateTimeUtils.toFeedDateParser(queue.post_time))
                )

            val sharedPreference =
                PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            // The size preference is stored as a string, and a missing key reads as "1".
            val size = sharedPreference.getString("fontsize", "1")
            // Values are in sp. For example, "2" gives 34sp, and any unknown value such as "3"
            // falls back to the middle size of 28sp.
            itemView.findViewById<TextView>(R.id.textViewPostDescription).textSize = when (size) {
                "0" -> 18f
                "1" -> 28f
                "2" -> 34f
                else -> 28f
            }

            // Color.parseColor throws IllegalArgumentException on a malformed value, so only
            // non-empty strings are parsed. An empty one leaves the background as it already is.
            if (queue.bg_colour.isNotEmpty()) {
                itemView.findViewById<RelativeLayout>(R.id.relativeLayoutBackground)
                    .setBackgroundColor(Color.parseColor(queue.bg_colour))
            }

            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener {
                // The whole QueuesAndProfile pair is passed here, not only the queue.
                queueClickListener.shareClickListener(queuesAndProfile, PostType.COLOR_TEXT)
            }

            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queuesAndProfile, PostType.COLOR_TEXT)
            }

            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
                queueClickListener.moreClickListener(queue, PostType.COLOR_TEXT)
            }

            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener {
                queueClickListener.openQueue(queue._id)
            }

            /** When bookmarked image changes **/
            if (queue.bookmarked) itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(R.drawable.ic_bookmark_black_24dp)
            else itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(R.drawable.ic_bookmark_border_black_24dp)
            // Icon and label are both derived from the same bookmarked flag, so they agree after
            // every bind.
            itemView.findViewById<TextView>(R.id.textViewSave).text = if (queue.bookmarked) activity.getString(R.string.bookmark_saved) else activity.getString(R.string.bookmark_save)

            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener {
                // Tapping the label replays the icon's click, so both go through the one listener
                // set just below.
                itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
            }

            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener {
                // The flag passed is the value captured at this bind; the shown state changes only
                // when the row is bound again with new data.
                queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
            }

            /** Setting channel list **/
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // A new horizontal layout manager and chip adapter are created on every bind from this
            // queue's tags.
            val chipAdapter = ChannelsChipsAdapter(queue.tags)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels).apply {
                this.layoutManager = layoutManager
                adapter = chipAdapter
            }
        }
    }
}
