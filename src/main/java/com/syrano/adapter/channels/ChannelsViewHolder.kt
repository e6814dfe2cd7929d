package com.syrano.adapter.channels

import android.view.View
import android.widget.TextView
import com.syrano.R
import com.syrano.data.model.QChannels
import p2.a_2
import p2.f_2

class ChannelsViewHolder  (itemView: View) : f_2(itemView) {
    override fun bindTreeNode(node: a_2) {
        super.bindTreeNode(node)
        // Throws ClassCastException unless the node holds a QChannels.
        val x = node.a as QChannels
        itemView.findViewById<TextView>(R.id.textViewTitle)
            .setText(x.name)
        itemView.findViewById<TextView>(R.id.textViewDescription)
            .setText(x.description)
    }
}
