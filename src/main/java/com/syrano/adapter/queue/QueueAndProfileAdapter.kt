/*
 * Turns a paged list of queue-and-profile items into RecyclerView rows of seven kinds. For each
 * position, getItemViewType looks at the queue's background colour, attachments, location and the
 * links in its description, and picks a view-type constant. RecyclerView passes that constant to
 * onCreateViewHolder, which inflates the matching layout and builds the holder with the activity
 * and the shared click listener. onBindViewHolder then casts the holder back by the same constant
 * and binds the item. The companion's diff callback lets the paging list match old and new items
 * by queue id.
 */
package com.syrano.adapter.queue

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.adapter.queue.viewholders.DocumentViewHolder
import com.syrano.adapter.queue.viewholders.ImagesViewHolder
import com.syrano.adapter.queue.viewholders.RichLinkViewHolder
import com.syrano.adapter.queue.viewholders.TextBackgroundViewHolder
import com.syrano.adapter.queue.viewholders.TextOnlyTextViewHolder
import com.syrano.adapter.queue.viewholders.UnknownViewHolder
import com.syrano.adapter.queue.viewholders.YouTubeViewHolder
import com.syrano.data.model.QueuesAndProfile
import com.syrano.utils.AppUtils
import com.syrano.utils.extentions.extractYTVideoID
import com.syrano.utils.interfaces.QueueClickListener

class QueueAndProfileAdapter(private val activity: Activity,
                             private val queueClickListener: QueueClickListener) :
    PagedListAdapter<QueuesAndProfile, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Branches are tested top to bottom and the first match wins, so a background colour outranks
     * everything else. Example: a post with no colour, no attachments and one non-YouTube link in
     * its description gives VIEW_RICH_LINK. The same post with an image attachment fails that
     * branch and gives VIEW_IMAGE_ATTACHMENT.
     */
    override fun getItemViewType(position: Int): Int {
        val queuesAndProfile = getItem(position)
        val queue = queuesAndProfile?.queue
        val bgColour = queue?.bg_colour
        return when {
            !bgColour.isNullOrEmpty() -> {
                VIEW_TEXT_BACKGROUND
            }
            AppUtils.extractUrls(queue?.post_desc)
                .isNotEmpty() && queue?.post_desc?.contains("youtu") == false && queue.attachments.isEmpty() && queue.bg_colour.isNullOrEmpty() -> {
                VIEW_RICH_LINK
            }
            // A single pdf or doc attachment makes the whole post a document row. Only attachment
            // lists with neither type become image rows.
            queue?.attachments != null && queue.attachments.isNotEmpty() && queue.bg_colour.isNullOrEmpty() && queue.attachments.none { it.type == "pdf" || it.type == "doc" } -> {
                VIEW_IMAGE_ATTACHMENT
            }
            queue?.attachments != null && queue.attachments.isNotEmpty() && queue.bg_colour.isNullOrEmpty() && queue.attachments.any { it.type == "pdf" || it.type == "doc" } -> {
                VIEW_DOCUMENT_ATTACHMENT
            }
            // A text-only row needs no attachments, no location and no link. A plain post that has
            // a location therefore matches no branch and ends as UNKNOWN_VIEW.
            queue?.attachments != null && queue.attachments.isEmpty() && queue.bg_colour.isNullOrEmpty() && queue.post_loc.isNullOrEmpty() && AppUtils.extractUrls(
                queue.post_desc
            ).isEmpty() -> {
                VIEW_TEXT_ONLY
            }
            // Only the first extracted link is checked for a YouTube id. If no id can be read, the
            // row is unknown rather than rich link, because the rich-link branch above already
            // rejected descriptions containing "youtu".
            AppUtils.extractUrls(queue?.post_desc).isNotEmpty() && queue?.post_desc?.contains("youtu") == true -> {
                val youTubeVideoID =
                    AppUtils.extractUrls(queue.post_desc)[0].extractYTVideoID()
                if (youTubeVideoID.isNotEmpty()) {
                    VIEW_YOUTUBE
                } else {
                    UNKNOWN_VIEW
                }
            }
            else -> {
                UNKNOWN_VIEW
            }
        }
    }

    /**
     * A null item, such as a placeholder for a page that has not loaded yet, leaves the holder
     * unbound. Each cast relies on onCreateViewHolder having built the holder for the same view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val queueAndProfile = getItem(position)
        queueAndProfile?.let {
            when (holder.itemViewType) {
                VIEW_TEXT_BACKGROUND -> (holder as TextBackgroundViewHolder).bind(it)
                VIEW_TEXT_ONLY -> (holder as TextOnlyTextViewHolder).bind(it)
                VIEW_DOCUMENT_ATTACHMENT -> (holder as DocumentViewHolder).bind(it)
                VIEW_IMAGE_ATTACHMENT -> (holder as ImagesViewHolder).bind(it)
                VIEW_RICH_LINK -> (holder as RichLinkViewHolder).bind(it)
                VIEW_YOUTUBE -> (holder as YouTubeViewHolder).bind(it)
                else -> (holder as UnknownViewHolder).bind(it)
            }
        }
    }

    /**
     * Any view type not listed here, including UNKNOWN_VIEW, gets the unknown layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TEXT_BACKGROUND -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_text_background, parent, false)
                TextBackgroundViewHolder(activity, queueClickListener, view)
            }
            VIEW_TEXT_ONLY -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_text_only, parent, false)
                TextOnlyTextViewHolder(activity, queueClickListener, view)
            }

            VIEW_DOCUMENT_ATTACHMENT -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_document, parent, false)
                DocumentViewHolder(activity, queueClickListener, view)
            }
            VIEW_IMAGE_ATTACHMENT -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_images, parent, false)
                ImagesViewHolder(activity, queueClickListener, view)
            }
            VIEW_RICH_LINK -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_rich_link, parent, false)
                RichLinkViewHolder(activity, queueClickListener, view)
            }
            VIEW_YOUTUBE -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_youtube, parent, false)
                YouTubeViewHolder(activity, queueClickListener, view)
            }
            else -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_unknown, parent, false)
                UnknownViewHolder(activity, queueClickListener, view)
            }
        }
    }


    /**
     * These values must stay distinct, because both onCreateViewHolder and onBindViewHolder
     * dispatch on them.
     */
    companion object {
        // View types returned by getItemViewType
        private const val VIEW_TEXT_ONLY = 0
        private const val VIEW_TEXT_BACKGROUND = 1
        private const val VIEW_RICH_LINK = 2
        private const val VIEW_IMAGE_ATTACHMENT = 3
        private const val VIEW_DOCUMENT_ATTACHMENT = 5
        private const val VIEW_YOUTUBE = 6
        private const val UNKNOWN_VIEW = 100

        /**
         * areItemsTheSame treats two rows as the same post when their queue ids match, so a
         * changed post is updated in place rather than moved. Two items with no queue both have a
         * null id and also count as the same. areContentsTheSame relies on QueuesAndProfile
         * equality to decide whether the row needs rebinding.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<QueuesAndProfile>() {
            override fun areContentsTheSame(
                oldItem: QueuesAndProfile,
                newItem: QueuesAndProfile
            ) = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: QueuesAndProfile,
                newItem: QueuesAndProfile
            ) = oldItem.queue?._id == newItem.queue?._id
        }
    }


}
