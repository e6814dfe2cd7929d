/*
 * Feeds paged Queue items into a RecyclerView, treating two items as the same entry when their _id
 * matches and as unchanged only when the whole objects are equal. getItemViewType sorts each item
 * into a numeric type from its background colour, URLs in its description, its attachment types
 * and YouTube links. onCreateViewHolder inflates the same pinned layout for every type and hands
 * the type to PinViewHolder, which does the binding.
 */
package com.syrano.adapter.pin

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.data.model.Queue
import com.syrano.utils.AppUtils
import com.syrano.utils.extentions.extractYTVideoID
import com.syrano.utils.interfaces.QueueClickListener

class PinAdapter(val activity: Activity, val queueClickListener: QueueClickListener) : PagedListAdapter<Queue, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Queue>(){
            override fun areItemsTheSame(oldItem: Queue, newItem: Queue): Boolean =
                oldItem._id == newItem._id

            override fun areContentsTheSame(oldItem: Queue, newItem: Queue): Boolean =
                oldItem == newItem
        }
    }

    /**
     * The checks run in order and the first match wins. For example, an item with a non-empty
     * bg_colour returns 1 even if it has attachments. An item with no bg_colour and attachments of
     * types "image" and "pdf" fails the none check for 3 and matches 5. A null placeholder fails
     * every check that requires item != null.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val isPostLayout = !item?.bg_colour.isNullOrEmpty()
        if (isPostLayout) return 1
        val post_urls = AppUtils.extractUrls(item?.post_desc)
        // A link post needs at least one URL, no "youtu" text, no attachments and no background
        // colour.
        val isLinkLayout = post_urls.isNotEmpty() && item!= null && item.post_desc!= null && !item.post_desc.contains("youtu") && item.attachments.isEmpty() && item.bg_colour.isEmpty()
        if (isLinkLayout) {
            return 2
        }
        val attachments = item?.attachments
        val isAttachmentLayout = item != null && !attachments.isNullOrEmpty() && item.bg_colour.isEmpty() && item.attachments.none{ it.type == "pdf" || it.type == "doc"}
        if (isAttachmentLayout) return 3

        val isPdfLayout = item != null && attachments.isNullOrEmpty().not() && item.bg_colour.isEmpty() && item.attachments.any { it.type == "pdf" || it.type == "doc"}
        if (isPdfLayout) return 5
        // Type 0 also needs an empty post_loc, so a plain text post with a location falls through
        // to the later checks.
        val isTextLayout = item != null && attachments != null && attachments.isNullOrEmpty() && item.bg_colour.isEmpty() && item.post_loc.isEmpty() && post_urls.isEmpty()
        if (isTextLayout) return 0
        // Only the first extracted URL is checked; if it yields an empty video ID, the item ends
        // at 100.
        val isYouTubeLayout = AppUtils.extractUrls(item?.post_desc).isNotEmpty() && item != null && item.post_desc != null && item.post_desc.contains("youtu") && AppUtils.extractUrls(item.post_desc)[0].extractYTVideoID().isNotEmpty()
        if (isYouTubeLayout) {
             return 6
        }

        return 100
    }

    /**
     * Paging can pass null placeholders while pages load; those rows stay unbound. The cast holds
     * because onCreateViewHolder only creates PinViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item!=null) {
            (holder as PinViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PinViewHolder(
            activity, queueClickListener, viewType, LayoutInflater.from(activity)
                .inflate(R.layout.layout_recyclerview_pinned, parent, false)
        )
}
