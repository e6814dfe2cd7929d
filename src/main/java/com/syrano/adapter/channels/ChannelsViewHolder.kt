/*
 * Binds a channel node in the tree to its row, showing name and description and ticking the
 * checkbox when the channel's _id is in the stored selection. The node's value must be a
 * QChannels, since it is cast without a check. The selection is read again on every bind.
 */
package com.syrano.adapter.channels

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.syrano.R
import com.syrano.data.model.QChannels
import com.syrano.utils.extentions.getChannelsSelection
import com.amrdeveloper.treeview.TreeNode
import com.amrdeveloper.treeview.TreeViewHolder

class ChannelsViewHolder  (itemView: View) : TreeViewHolder(itemView) {
    override fun bindTreeNode(node: TreeNode) {
        super.bindTreeNode(node)
        val channel = node.value as QChannels
        itemView.findViewById<TextView>(R.id.textViewTitle)
            .setText(channel.name)
        itemView.findViewById<TextView>(R.id.textViewDescription)
            .setText(channel.description)
        // Ticked when the channel is in the stored selection.
        itemView.findViewById<CheckBox>(R.id.checkBox).isChecked =
            itemView.context.getChannelsSelection().contains(channel._id)
    }
}
