/*
 * Feeds pages of users, each paired with a channel list, into rows that have a checkbox and a
 * nested channel list that expands and collapses. The paging diff treats two rows as the same when
 * their user _id matches. On each bind, the row gets a ChannelsAdapter filled with that user's
 * channels. Taps on a channel, on the checkbox or on the row change state shared across all rows:
 * unCheckedList holds the ids whose checkbox shows unchecked, and expandedIndex holds the one
 * expanded position, or -1 for none. Channel and checkbox actions are reported to both
 * ChannelClickListener and UserClickListener.
 */
package com.syrano.adapter.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syrano.BuildConfig
import com.syrano.R
import com.syrano.adapter.channels.ChannelsAdapter
import com.syrano.data.model.ChannelsAndUser
import com.syrano.data.model.QChannels
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.ChannelClickListener
import com.syrano.utils.interfaces.UserClickListener
import com.orhanobut.logger.Logger
import java.util.HashMap

class UserAdapter(val recyclerView: RecyclerView,
                  val userClickListener: UserClickListener, val channelClickListener: ChannelClickListener):
    PagedListAdapter<ChannelsAndUser, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * onBindViewHolder looks up this map by user _id before it builds a new ChannelsAdapter.
     */
    private val adapters = HashMap<String, ChannelsAdapter>() //map adapter with _id
    /**
     * Only one row can be expanded at a time because a single position is kept here.
     */
    private var expandedIndex = -1
    /**
     * Checkbox state is kept here by user id instead of in the views, so it survives when row
     * views are recycled.
     */
    private val unCheckedList: MutableSet<String> = mutableSetOf()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Logger.d(unCheckedList.joinToString())

        // getItem can return null for a paged placeholder, and in that case nothing is bound.
        val item = getItem(holder.bindingAdapterPosition)
        item?.let {
            var adapter = adapters[item.user._id]
            if (adapter == null) {
                // When a disabled channel is tapped, the user's id leaves unCheckedList, so the
                // checkbox shows checked on the next bind, and the user is reported as followed.
                // Every tap then passes that one channel, its index, and the row position.
                adapter = ChannelsAdapter { channel: QChannels, index: Int ->

                    if (!channel.isEnabled) {
                        unCheckedList.remove(item.user._id)
                        userClickListener.onclickFollowing(it.user, true)
                    }

                    channelClickListener.onClick(listOf(channel), index, holder.bindingAdapterPosition)
                }
            }
            // The nested adapter receives this user's channels on each bind.
            adapter.submitList(item.channels)
            val userViewHolder = holder as UserViewHolder
            userViewHolder.bind(item, userClickListener, adapter)
            // Clicking a row toggles its expanded state; clicking the expanded row collapses it
            userViewHolder.itemView.setOnClickListener {
                // Example: if row 2 is expanded and row 5 is tapped, expandedIndex becomes 5 and
                // both rows are refreshed, so row 2 collapses and row 5 expands. Tapping row 5
                // again sets expandedIndex to -1, and row 5 collapses.
                val previousExpandedPosition = expandedIndex
                expandedIndex = userViewHolder.bindingAdapterPosition
                if (previousExpandedPosition == expandedIndex) {
                    expandedIndex = -1
                }
                notifyItemChanged(expandedIndex)
                notifyItemChanged(previousExpandedPosition)
            }
            // The checkbox is checked unless the user id is in unCheckedList.
            userViewHolder.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked =
                !unCheckedList.contains(item.user._id)
            userViewHolder.itemView.findViewById<CheckBox>(R.id.checkBox)
                .setOnClickListener { view ->
                    val isChecked =
                        userViewHolder.itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
                    Logger.d("Checked changed")
                    // When checked, the id leaves unCheckedList and every channel is sent as a
                    // copy with isEnabled false. When unchecked, the id is added and the copies
                    // have isEnabled true. Both calls pass index 0.
                    if (isChecked) {
                        unCheckedList.remove(it.user._id)
                        channelClickListener.onClick(it.channels.map { channelData -> channelData.copy(isEnabled = false) }, 0, userViewHolder.bindingAdapterPosition)
                    } else {
                        unCheckedList.add(it.user._id)
                        channelClickListener.onClick(it.channels.map { channelData -> channelData.copy(isEnabled = true) }, 0,
                            userViewHolder.bindingAdapterPosition
                        )
                    }


                    userClickListener.onclickFollowing(it.user, isChecked)
                }

            // This runs after bind, which always shows the nested list, so this step is what sets
            // the final visibility and the arrow icon to match expandedIndex.
            if (userViewHolder.bindingAdapterPosition == expandedIndex) {
                userViewHolder.expand()
                userViewHolder.itemView.findViewById<ImageView>(R.id.img)
                    .setImageResource(R.drawable.baseline_arrow_drop_up_24)

            } else {
                userViewHolder.collapse()
                userViewHolder.itemView.findViewById<ImageView>(R.id.img)
                    .setImageResource(R.drawable.baseline_arrow_drop_down_24)
            }
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ChannelsAndUser>() {
            // Rows match by user _id, so a changed user or channel list refreshes the row in place
            // instead of replacing it.
            override fun areItemsTheSame(oldItem: ChannelsAndUser, newItem: ChannelsAndUser): Boolean {
                return oldItem.user._id == newItem.user._id
            }

            override fun areContentsTheSame(
                oldItem: ChannelsAndUser,
                newItem: ChannelsAndUser
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Every view type inflates the search-result layout into a UserViewHolder, and
     * onBindViewHolder relies on this for its cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_recyclerview_search_result, parent, false)
        return UserViewHolder(view)
    }


    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The follow and following labels are always hidden here, and the arrow shows only when
         * the user has channels.
         */
        fun bind(profile: ChannelsAndUser, userClickListener: UserClickListener, adapter: ChannelsAdapter) {
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = profile.user.name
            val imageView = itemView.findViewById<ImageView>(R.id.imageViewProfile)
            imageView.loadProfile(profile.user.profile_pic)
            itemView.findViewById<TextView>(R.id.textViewFollow).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textViewFollowing).visibility = View.GONE
            // The checkbox is hidden for this fixed account id
            itemView.findViewById<CheckBox>(R.id.checkBox).visibility =
                if (BuildConfig.USER_ID == profile.user._id)
                    View.INVISIBLE
                else
                    View.VISIBLE
            itemView.findViewById<ImageView>(R.id.img).visibility =
                if (profile.channels.isNotEmpty())
                    View.VISIBLE
                else
                    View.INVISIBLE

            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView_channels)
            recyclerView.visibility = View.VISIBLE
            recyclerView.adapter = adapter
            itemView.findViewById<ImageView>(R.id.imageViewProfile)
                .setOnClickListener {
                    userClickListener.onClickProfile(profile.user)
                }
        }

        /**
         * GONE, rather than INVISIBLE, lets the row shrink to its height without the nested list.
         */
        fun collapse() {
            itemView.findViewById<RecyclerView>(R.id.recyclerView_channels).visibility = View.GONE
        }

        fun expand() {
            itemView.findViewById<RecyclerView>(R.id.recyclerView_channels).visibility =
                View.VISIBLE
        }
    }

    class EmptyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.findViewById<TextView>(R.id.textViewNotFound).text = "This list is Empty"
        }
    }
}
