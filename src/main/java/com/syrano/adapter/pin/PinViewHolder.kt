/*
 * Fills one pinned row from a Queue with a shortened description, a formatted post time and a card
 * click that opens the queue by its _id.
 */
package com.syrano.adapter.pin

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.data.model.Queue
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.interfaces.QueueClickListener

class PinViewHolder(  var activity: Activity,
                      var queueClickListener: QueueClickListener,
                      var viewType: Int,
                      itemView: View) : RecyclerView.ViewHolder(itemView){



    fun bind(queue: Queue) {
        // A 40-character description shows its first 32 characters plus "...", 35 in all. A
        // description of exactly 32 characters is shown in full.
        val descriptionFinal =
            if (queue.post_desc.length > 32) "${queue.post_desc.take(32)}..." else queue.post_desc
        itemView.findViewById<TextView>(R.id.textViewPostDescription).text = descriptionFinal
        itemView.findViewById<TextView>(R.id.textViewTimeStamp).setText(activity.getString(R.string.posted_time, DateTimeUtils.getQueuePostDateFormat(DateTimeUtils.toFeedDateParser(queue.post_time))))
        // The listener is set again on each bind, so a recycled holder opens the newly bound item.
        itemView.findViewById<CardView>(R.id.cardView).setOnClickListener {
            queueClickListener.openQueue(queue._id)
        }
    }


}
