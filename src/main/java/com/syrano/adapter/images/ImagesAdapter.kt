/*
 * Feeds a card slider with one page per image URL, picking a regular or a full-screen item layout
 * by the isFullScreen flag, which view creation and binding both read. Each holder's layout has
 * two views for the image. When a listener is given, a plain image view shows the image and passes
 * the whole URL array to the listener on tap. When no listener is given, a photo view shows it and
 * gets no click handler.
 */
package com.syrano.adapter.images

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ajithvgiri.photoviewerlib.PhotoView
import com.github.islamkhsh.CardSliderAdapter
import com.syrano.R
import com.syrano.utils.image.loadImage
import com.syrano.utils.interfaces.QueueClickListener

class ImagesAdapter (
    var activity: Activity,
    private val images: Array<String>,
    private var queueClickListener:QueueClickListener?,
    var isFullScreen:Boolean=false
) :
    CardSliderAdapter<RecyclerView.ViewHolder>() {

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val image = images[position]
        // The cast assumes isFullScreen still has the value it had when onCreateViewHolder built
        // this holder.
        if (isFullScreen)
            (holder as ImageViewHolderFullScreen).bind(image,queueClickListener,images)
        else
            (holder as ImageViewHolder).bind(image,queueClickListener,images)
    }

    override fun getItemCount(): Int {
        // Each URL is one page, so an empty array shows no pages.
        return images.size
    }

    /**
     * viewType is ignored; only isFullScreen decides the layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isFullScreen)
             ImageViewHolderFullScreen(LayoutInflater.from(activity).inflate(R.layout.layout_item_image_fullscreen, parent, false))
        else
            ImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_image, parent, false))
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * url is this page's image, while images is the full set handed to the listener on tap.
         */
        fun bind(url: String,queueClickListener:QueueClickListener?, images:Array<String>) {
            when(queueClickListener){
                null-> itemView.findViewById<PhotoView>(R.id.photoView).loadImage(url)
                else-> itemView.findViewById<ImageView>(R.id.imageView).loadImage(url)
            }

            // The handler is set even when the listener is null; a tap then does nothing, and this
            // view is hidden in that case.
            itemView.findViewById<ImageView>(R.id.imageView).setOnClickListener {
                queueClickListener?.imageClickListener(images)
            }
            // Visibility is set on every bind because holders are recycled, so a holder last bound
            // in the other mode would otherwise keep the wrong view showing.
            itemView.findViewById<PhotoView>(R.id.photoView).visibility=if (queueClickListener!=null) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imageView).visibility=if (queueClickListener!=null) View.VISIBLE else View.GONE
        }
    }

    class ImageViewHolderFullScreen(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Works like ImageViewHolder.bind but uses the full-screen layout's view ids.
         */
        fun bind(url: String,queueClickListener: QueueClickListener?, images:Array<String>) {
            when(queueClickListener){
                null-> itemView.findViewById<PhotoView>(R.id.photoViewFullScreen).loadImage(url)
                else-> itemView.findViewById<ImageView>(R.id.imageViewFullScreen).loadImage(url)
            }

            itemView.findViewById<ImageView>(R.id.imageViewFullScreen).setOnClickListener {
                queueClickListener?.imageClickListener(images)
            }

            itemView.findViewById<PhotoView>(R.id.photoViewFullScreen).visibility=if (queueClickListener!=null) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imageViewFullScreen).visibility=if (queueClickListener!=null) View.VISIBLE else View.GONE


        }
    }
}
