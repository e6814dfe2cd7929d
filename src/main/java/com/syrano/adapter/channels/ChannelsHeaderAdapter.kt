package com.syrano.adapter.channels

import android.view.View
import com.syrano.R
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.ChannelsAndUser
import com.syrano.databinding.LayoutRecyclerviewChannelsHeaderBinding
import com.syrano.utils.image.loadProfile
import p2.a_2
import p2.e
import p2.f_2
import p2.g_2

class ChannelsHeaderAdapter : e(factory) {
    companion object {
        /**
         * The header layout gets ChannelsHeaderViewHolder; every other layout id falls back to
         * ChannelsViewHolder.
         */
        var factory: g_2 = g_2 { v: View, i: Int ->
            if (i == R.layout.layout_recyclerview_channels_header) {
                ChannelsHeaderViewHolder(v)
            } else ChannelsViewHolder(v)
        }
    }

   class ChannelsHeaderViewHolder(itemView: View) : f_2(itemView) {

       val binding = LayoutRecyclerviewChannelsHeaderBinding.bind(itemView)
        override fun bindTreeNode(node: a_2) {
            super.bindTreeNode(node)
            // Throws ClassCastException unless the node holds an AccountsToFollow.
            val x = node.a as AccountsToFollow
           binding.textViewTitle.text = x.name
            binding.imageViewProfile.loadProfile(x.profile_pic)

            // INVISIBLE keeps the arrow's space, so rows without channels still line up.
            binding.img.visibility =
                if (x.channels.isEmpty())
                    View.INVISIBLE
                else
                    View.VISIBLE

            binding.img
                .setImageResource(
                    if (node.f)
                        R.drawable.baseline_arrow_drop_up_24
                    else
                        R.drawable.baseline_arrow_drop_down_24
                )
        }

       /**
        * Binds the same header fields from a ChannelsAndUser, leaving the arrow icon unchanged.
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
