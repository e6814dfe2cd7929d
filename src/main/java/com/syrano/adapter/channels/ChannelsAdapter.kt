/*
 * Shows channels in a list with a checkbox that reflects the stored channel selection, and reports
 * row taps to the owner through onClick. Each bind reads the selection again from the context, so
 * the ticks follow whatever was stored at bind time. DiffUtil matches rows by _id and redraws a
 * row when equals reports a change.
 */
package com.syrano.adapter.channels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.data.model.QChannels
import com.syrano.utils.extentions.getChannelsSelection

class ChannelsAdapter(
    val onClick: (QChannels, Int) -> Unit
) :
    ListAdapter<QChannels, RecyclerView.ViewHolder>(diffCallback) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChannelsViewHolder.
        getItem(position)?.let {
            (holder as ChannelsViewHolder).bind(it, position, onClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelsViewHolder {
        return (ChannelsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_recyclerview_channels_detail, parent, false)
        ))
    }


    class ChannelsViewHolder
        (itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(qChannels: QChannels, position: Int, onClick: (QChannels, Int) -> Unit) {
            itemView.findViewById<TextView>(R.id.textViewTitle)
                .setText(qChannels.name)
            itemView.findViewById<TextView>(R.id.textViewDescription)
                .setText(qChannels.description)

            val selectedChannels = itemView.context.getChannelsSelection()

            // Not clickable, so a tap on the box falls through to the row layout's listener
            // instead of toggling it.
            itemView.findViewById<CheckBox>(R.id.checkBox).isClickable = false
            itemView.findViewById<CheckBox>(R.id.checkBox).isChecked =
                selectedChannels.contains(qChannels._id)

            itemView.findViewById<ConstraintLayout>(R.id.constraintLayoutChannel)
                .setOnClickListener {
                    // Copies the tick as it stands before the tap; this listener never toggles the
                    // box, so the callback receives the pre-tap state.
                    qChannels.isEnabled =
                        itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
                    // The row's current position, which a move without a rebind has changed.
                    onClick.invoke(qChannels, bindingAdapterPosition)
                }
        }
    }


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<QChannels>() {
            override fun areItemsTheSame(oldItem: QChannels, newItem: QChannels): Boolean {
                // Identity is the _id alone, so a renamed channel with the same _id is treated as
                // the same row and only rebound.
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: QChannels, newItem: QChannels): Boolean {
                return oldItem == newItem
            }

        }
    }
}
