/*
 * Fills one recycled row for a text-only post and routes its taps to the QueueClickListener, in
 * two halves: profile header first, then post body. The description is an ExpandableTextView. Its
 * trimming is switched off when the host is MainActivity and the navigation controller currently
 * shows the queue destination. Font sizes run smaller than in the coloured-background holder.
 * Share and more report PostType.TEXT_ONLY, and share passes only the queue rather than the pair.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.get
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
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

class TextOnlyTextViewHolder(
    var activity: Activity,
    var queueClickListener: QueueClickListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {


    /**
     * A null queue skips the whole body half, leaving text, listeners and chips from the previous
     * bind in place.
     */
    fun bind(queuesAndProfile: QueuesAndProfile) {
        // When the profile is null, the header fields and their listeners from the earlier bind
        // are cleared.
        queuesAndProfile.profile?.let { accountToFollow ->
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = accountToFollow.name
            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(accountToFollow.profile_pic)

            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener {
                queueClickListener.profileClickListener(accountToFollow._id)
            }

            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener {
                queueClickListener.profileClickListener(accountToFollow._id)
            }
        } ?: itemView.clearProfileHeader()
        queuesAndProfile.queue?.let { queue ->
            /** Links in the description open in a custom tab **/
            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription))
                .setOnLinkClickListener { _, url ->
                    activity.openInCustomTab(url)
                    // Returning true consumes the link click, so only the custom tab handles it.
                    true
                }
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text = queue.post_desc
            // The raw post_time is parsed with toFeedDateParser before formatting; the result
            // fills the posted_time resource.
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text =
                activity.getString(
                    R.string.posted_time,
                    DateTimeUtils.getQueuePostDateFormat(DateTimeUtils.toFeedDateParser(queue.post_time))
                )

            val sharedPreference =
                PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            // The preference is read on every bind, so a changed font setting appears as rows are
            // rebound.
            val size = sharedPreference.getString("fontsize", "1")
            // Values are in sp. For example, "0" gives 12sp; an unset key reads as "1" and gives
            // 16sp, as does any unknown value.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).textSize = when (size) {
                "0" -> 12f
                "1" -> 16f
                "2" -> 25f
                else -> 16f
            }

            /** On the queue screen the full description is shown **/
            if (MainActivity::class.java.name == activity.localClassName) {
                // Both findNavController calls resolve R.id.nav_host_fragment within the activity,
                // so its layout must contain that host when this branch runs. currentDestination
                // is null before any destination is shown.
                val currentFragmentId = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id
                // A null current id counts as not the queue screen. graph[...] looks the queue
                // destination up by id and throws IllegalArgumentException if the graph lacks it.
                val isQueueDestination = currentFragmentId != null &&
                        currentFragmentId == Navigation.findNavController(activity, R.id.nav_host_fragment).graph[R.id.navigation_queue].id
                // setTrim is called only on the queue destination; elsewhere this bind leaves the
                // trim setting untouched.
                if (isQueueDestination) itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTrim(false)
            }

            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener {
                // The text label passes PostType.TEXT_ONLY, as the share icon does.
                queueClickListener.shareClickListener(queue, PostType.TEXT_ONLY)
            }

            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
                // Only the queue is passed here, whereas the coloured-background holder passes the
                // whole pair.
                queueClickListener.shareClickListener(queue, PostType.TEXT_ONLY)
            }

            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
                // The more menu receives the queue and the TEXT_ONLY type, so the listener can
                // tell it from other post kinds.
                queueClickListener.moreClickListener(queue, PostType.TEXT_ONLY)
            }

            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener {
                // A tap anywhere on the card opens the post by its id.
                queueClickListener.openQueue(queue._id)
            }

            /** When bookmarked image changes **/
            if (queue.bookmarked) itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(R.drawable.ic_bookmark_black_24dp)
            else itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(R.drawable.ic_bookmark_border_black_24dp)
            // Icon and label both follow the same bookmarked flag, so they cannot disagree after a
            // bind.
            itemView.findViewById<TextView>(R.id.textViewSave).text = if (queue.bookmarked) activity.getString(R.string.bookmark_saved) else activity.getString(R.string.bookmark_save)

            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener {
                // The label forwards to the icon's click, so both reach the single bookmark
                // listener below.
                itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
            }

            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener {
                // The bookmarked value is the one captured at bind time; the visible state updates
                // only on a later rebind.
                queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
            }

            /** Setting channel list **/
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Each bind builds a new horizontal layout manager and chip adapter from this queue's
            // tags.
            val chipAdapter = ChannelsChipsAdapter(queue.tags)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels).apply {
                this.layoutManager = layoutManager
                adapter = chipAdapter
            }
        }
    }
}
