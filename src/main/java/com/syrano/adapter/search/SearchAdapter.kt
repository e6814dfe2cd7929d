/*
 * Shows profile search results in a RecyclerView, or one placeholder row naming the query when
 * there are none. getItemCount and getItemViewType both depend only on whether listOfProfile is
 * empty, so type 0 means a result row and type 1 means the placeholder. onCreateViewHolder and
 * onBindViewHolder use that same type to create and fill the matching holder. Result rows pass
 * follow, following and profile-picture taps to the SearchClickListener, along with the tapped
 * profile.
 */
package com.syrano.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.data.model.SearchProfile
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.SearchClickListener

class SearchAdapter(
    var listOfProfile: List<SearchProfile>,
    var searchClickListener: SearchClickListener,
    val query:String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An empty list still gives one row so the placeholder can show; for example, zero profiles
     * give a count of 1, and three profiles give 3.
     */
    override fun getItemCount(): Int {
        return if (listOfProfile.isEmpty())
            1
        else
            listOfProfile.size
    }

    /**
     * The type is the same for every position, so a list is either all result rows or the single
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listOfProfile.isEmpty())
            1
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts below hold only because onCreateViewHolder builds a SearchViewHolder for type
        // 0 and an EmptyViewHolder for any other type.
        if (getItemViewType(position) == 0) {
            (holder as SearchViewHolder).bind(
                listOfProfile[position],
                searchClickListener
            )
        } else {
            (holder as EmptyViewHolder).bind(query)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val view = inflater.inflate(R.layout.layout_recyclerview_search_result, parent, false)
            viewHolder = SearchViewHolder(view)
        } else {
            val view = inflater
                .inflate(R.layout.layout_recyclerview_empty_search_item, parent, false)
            viewHolder = EmptyViewHolder(view)
        }
        return viewHolder
    }


    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(profile: SearchProfile, searchClickListener: SearchClickListener) {
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = profile.name
            val imageView = itemView.findViewById<ImageView>(R.id.imageViewProfile)
            imageView.loadProfile(profile.profile_pic)
            // Both labels are set on every bind because holders are reused, so a row never keeps
            // the follow state of a profile it showed earlier.
            if (profile.isFollowed) {
                itemView.findViewById<TextView>(R.id.textViewFollow).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.textViewFollowing).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.textViewFollow).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textViewFollowing).visibility = View.GONE
            }

            // Listeners are replaced on each bind, so each tap reports the profile most recently
            // bound to this row.
            itemView.findViewById<TextView>(R.id.textViewFollow).setOnClickListener {
                searchClickListener.onFollow(profile)
            }

            itemView.findViewById<TextView>(R.id.textViewFollowing).setOnClickListener {
                searchClickListener.onclickFollowing(profile)
            }
            itemView.findViewById<ImageView>(R.id.imageViewProfile).setOnClickListener {
                searchClickListener.onClickProfile(profile)
            }

        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(query:String) {
            itemView.findViewById<TextView>(R.id.textViewNotFound).text =
                "No search result found for \"$query\""
        }
    }
}
