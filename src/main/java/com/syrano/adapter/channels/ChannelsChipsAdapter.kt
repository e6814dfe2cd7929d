/*
 * Shows each string in listOfChannels as a chip-style row with that text. listOfChannels is a
 * public var, and the adapter sends no notify call itself, so whoever replaces the list must
 * notify it afterwards.
 */
package com.syrano.adapter.channels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R

class ChannelsChipsAdapter(var listOfChannels: List<String>) :
    RecyclerView.Adapter<ChannelsChipsAdapter.ChannelsViewHolder>() {

    override fun getItemCount(): Int {
        // An empty list shows no chips.
        return listOfChannels.size
    }

    override fun onBindViewHolder(holder: ChannelsViewHolder, position: Int) {
        holder.bind(listOfChannels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelsViewHolder {
        return (ChannelsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_recyclerview_channel_chip, parent, false)
        ))
    }


    class ChannelsViewHolder
        (itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(tag: String) {
            itemView.findViewById<TextView>(R.id.textViewTag)
                .setText(tag)
        }
    }
}
