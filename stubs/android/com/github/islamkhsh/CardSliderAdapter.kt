/*
 * Stand-in for CardSlider's adapter (com.github.IslamKhSh:CardSlider, JitPack only, not served
 * here): a RecyclerView adapter whose pages are bound through bindVH.
 */
package com.github.islamkhsh

import androidx.recyclerview.widget.RecyclerView

abstract class CardSliderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindVH(holder, position)
    }

    abstract fun bindVH(holder: VH, position: Int)
}
