/*
 * Shows a paged list of zip code strings in a RecyclerView and appends two fixed info rows after
 * them. Row count and view type both come from position: the last two positions are info rows, and
 * every earlier position is a zip code row. onCreateViewHolder inflates a layout for the type, and
 * onBindViewHolder fills it. Tapping a zip row reports that code and its bound position to the
 * supplied listener's onDelete.
 */
package com.syrano.adapter.zipcodes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.syrano.R
import com.syrano.utils.interfaces.ZipCodeClickListener

class ZipCodesAdapter(var zipCodeClickListener: ZipCodeClickListener) :
    PagedListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {

    // Two extra info rows are always shown after the zip codes
    override fun getItemCount(): Int {
        // With 5 zip codes loaded this returns 7. Before any list is submitted, currentList is
        // null and only the two info rows exist.
        return currentList?.size?.plus(2)
            ?: 2

    }

    override fun getItemViewType(position: Int): Int {

        // With 7 rows, positions 5 and 6 get type 7 and positions 0 to 4 get type 0.
        return if (position >= itemCount - 2) {
            7//Info View
        } else {
            0//ItemsView
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The last row (position + 1 == itemCount) gets info variant 1 and the row before it gets
        // variant 2.
        if (getItemViewType(position) == 7) {

            (holder as InfoViewHolder).bind(if (itemCount == position + 1) 1 else 2)
        } else {
            // getItem returns null for a placeholder that has not loaded yet, so binding is
            // skipped and the row keeps whatever it showed before.
            val zipCode = getItem(position)
            zipCode?.let {

                (holder as ZipViewHolder).bind(zipCode, position, zipCodeClickListener)
            }
        }
    }

    companion object {

        /**
         * Items are matched by plain string equality for both identity and contents, so an edited
         * zip code counts as a removal plus an insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem.equals(newItem)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {

        // Every view type other than 0 gets the info layout.
        return when (viewType) {

            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_recyclerview_zipcodes, parent, false)
                ZipViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_recyclerview_info, parent, false)
                InfoViewHolder(view)
            }
        }
    }

    class ZipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(
            zipCode: String,
            position: Int,
            zipCodeClickListener: ZipCodeClickListener
        ) {
            val linearLayoutZipCode =
                itemView.findViewById<LinearLayout>(R.id.linearLayoutZipCode)
            val textViewTitle = itemView.findViewById<TextView>(R.id.textViewTitle)
            textViewTitle.text = zipCode
            // The position is captured when the row is bound, so the listener gets that value even
            // if items shift later.
            linearLayoutZipCode.setOnClickListener {
                zipCodeClickListener.onDelete(zipCode, position)
            }

        }
    }

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {

            // Any value other than 1 or 2 leaves the text view unchanged.
            when (position) {
                1 -> {
                    itemView.findViewById<TextView>(R.id.textViewInfo).text =
                        itemView.context.getString(R.string.add_pincode_info_ml)
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.textViewInfo).text =
                        itemView.context.getString(R.string.add_pincode_info)
                }
                else -> {

                }
            }
        }
    }
}
