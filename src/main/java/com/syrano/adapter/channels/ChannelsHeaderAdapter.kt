/*
 * Adapts a two-level tree in which account header rows expand to show channel rows. The factory
 * picks the holder by layout id. The header layout gets ChannelsHeaderViewHolder, and any other
 * layout gets ChannelsViewHolder. Header rows show the account's name and picture, plus an arrow
 * that points up when expanded and down when collapsed. The arrow is hidden when the account has
 * no channels.
 */
package com.syrano.adapter.channels

import android.view.View
import com.syrano.R
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.ChannelsAndUser
import com.syrano.databinding.LayoutRecyclerviewChannelsHeaderBinding
import com.syrano.utils.image.loadProfile
import com.amrdeveloper.treeview.TreeNode
import com.amrdeveloper.treeview.TreeViewAdapter
import com.amrdeveloper.treeview.TreeViewHolder
import com.amrdeveloper.treeview.TreeViewHolderFactory

class ChannelsHeaderAdapter : TreeViewAdapter(factory) {
    companion object {
        /**
         * Passed to the superclass when each adapter is constructed, so reassigning it affects
         * only adapters created afterwards.
         */
        var factory: TreeViewHolderFactory = TreeViewHolderFactory { view: View, layoutId: Int ->
            if (layoutId == R.layout.layout_recyclerview_channels_header) {
                ChannelsHeaderViewHolder(view)
            } else ChannelsViewHolder(view)
        }
    }

   class ChannelsHeaderViewHolder(itemView: View) : TreeViewHolder(itemView) {

       val binding = LayoutRecyclerviewChannelsHeaderBinding.bind(itemView)
        override fun bindTreeNode(node: TreeNode) {
            super.bindTreeNode(node)
            // The header node's value must be an AccountsToFollow, or this cast throws
            // ClassCastException.
            val account = node.value as AccountsToFollow
           binding.textViewTitle.text = account.name
            binding.imageViewProfile.loadProfile(account.profile_pic)

            binding.img.visibility =
                if (account.channels.isEmpty())
                    // INVISIBLE rather than GONE keeps the arrow's space, so rows without channels
                    // keep the same layout.
                    View.INVISIBLE
                else
                    View.VISIBLE

            binding.img
                .setImageResource(
                    if (node.isExpanded)
                        R.drawable.baseline_arrow_drop_up_24
                    else
                        R.drawable.baseline_arrow_drop_down_24
                )
        }

       /**
        * Fills the same views from a ChannelsAndUser but leaves the arrow image as it is, setting
        * only its visibility.
        */
       fun bind(
           item: ChannelsAndUser
       ) {
           binding.textViewTitle.text = item.user.name
           binding.imageViewProfile.loadProfile(item.user.profile_pic)

           binding.img.visibility =
               if (item.channels.isEmpty())
                   View.INVISIBLE
               else
                   View.VISIBLE

       }
    }

}
