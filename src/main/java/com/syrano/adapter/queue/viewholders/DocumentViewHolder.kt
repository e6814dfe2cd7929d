/*
 * Binds one document post and its author's profile into a list row, and passes the row's taps on
 * to a QueueClickListener. bind fills the profile header, or hands the row to clearProfileHeader
 * when the profile is null. After that it fills the queue part: description, timestamp, font size,
 * document attachment, action buttons and a horizontal list of tag chips. Nothing in the queue
 * part changes when the queue is null. Most private handlers pass an id or the queue to the
 * listener, while link and document taps open content from the activity directly.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.Attachments
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.ui.MainActivity
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.ExpandableTextView
import com.syrano.utils.PostType
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadImage
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.QueueClickListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * The activity supplies strings, preferences, navigation lookup and intent launching for every
 * handler.
 */
class DocumentViewHolder
constructor(
    private val activity: Activity,
    var queueClickListener: QueueClickListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    // Views are looked up and listeners are set again on each call, so a recycled row always acts
    // on the item it was last bound to.
    fun bind(queuesAndProfile: QueuesAndProfile) {
        queuesAndProfile.profile?.let { accountToFollow ->

            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = accountToFollow.name

            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(accountToFollow.profile_pic)

            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener {
                onFollowAccountClick(this, accountToFollow, it)
            }
            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener {
                onProfileImageClick(this, accountToFollow, it)
            }
        } ?: itemView.clearProfileHeader()

        queuesAndProfile.queue?.let { queue ->

            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription))
                .setOnLinkClickListener { view, url ->
                    onUrlClick(this, view, url)
                }


            // GONE rather than INVISIBLE, so an empty description takes no space in the row.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).visibility = if (queue.post_desc.isEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text = queue.post_desc
            // post_time is parsed by toFeedDateParser, formatted, then placed into the posted_time
            // string.
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text = activity.getString(R.string.posted_time, DateTimeUtils.getQueuePostDateFormat(DateTimeUtils.toFeedDateParser(queue.post_time)))

            // The preference is stored as a string, and "1" is used when it is unset.
            val fontsize = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext).getString("fontsize", "1")

            // For example, "0" gives 12, "2" gives 25, and "1", the default, or any other value
            // gives 16.
            val textSize = when (fontsize) {
                "0" -> 12.0f
                "2" -> 25.0f
                else -> 16.0f
            }

            // TextView.textSize is set in sp units.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).textSize = textSize


            // On the queue screen the description is shown in full.
            if (MainActivity::class.java.name == activity.localClassName) {
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                val currentDestination = navController.currentDestination
                if (currentDestination != null) {
                    // Throws if the nav graph has no navigation_queue node, but only while a
                    // current destination exists.
                    val navDestination = navController.graph.findNode(R.id.navigation_queue)
                            ?: throw IllegalArgumentException("No destination for " + R.id.navigation_queue + " was found in " + navController.graph)

                    if (currentDestination.id == navDestination.id) {
                        itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTrim(false)
                    }
                }
            }

            // Only attachments of type "doc" are bound, and others are skipped. With several doc
            // attachments, the last one sets the thumbnail, the name and the click target.
            for (item in queue.attachments) {
                when (item.type) {
                    "doc" -> {
                        // item.thumbnail is appended to a fixed base path.
                        itemView.findViewById<ImageView>(R.id.imageViewDocumentThumbnail).loadImage("https://s3.amazonaws.com/media.app.example/files" + item.thumbnail)

                        itemView.findViewById<TextView>(R.id.textViewDocumentName).text = item.name

                        itemView.findViewById<FrameLayout>(R.id.frameLayoutPost).setOnClickListener {
                            onDocumentOpenClick(item, this, it)
                        }
                    }
                }
            }

            // This text shares the post as PostType.DOCUMENT, as the share icon below does.
            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener {
                onShareDocumentClick(this, queue, it)
            }

            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
                onShareDocumentClick(this, queue, it)
            }

            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
                onMoreClick(this, queue, it)
            }

            // A tap anywhere on the card opens the queue by its id.
            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener {
                onOpenQueueClick(this, queue, it)
            }

            //update bookmark icon.
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(if (queue.bookmarked) R.drawable.ic_bookmark_black_24dp else R.drawable.ic_bookmark_border_black_24dp)
            // The icon and the label are both taken from the bookmarked flag at bind time.
            itemView.findViewById<TextView>(R.id.textViewSave).text = if (queue.bookmarked) activity.getString(R.string.bookmark_saved) else activity.getString(R.string.bookmark_save)
            // Tapping the label simulates a tap on the bookmark icon, so both go through
            // onBookmarkClick.
            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener {
                onBookmarkSaveClick(this, it)
            }
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener {
                onBookmarkClick(this, queue, it)
            }

            // A new layout manager and a new chips adapter are made on each bind from queue.tags.
            val linearLayoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            val chipsAdapter = ChannelsChipsAdapter(queue.tags)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels).apply {
                layoutManager = linearLayoutManager
                adapter = chipsAdapter
            }

        }
    }

    private fun onUrlClick(holder: DocumentViewHolder, view: TextView, url: String): Boolean {
        holder.activity.openInCustomTab(url)
        return true
    }

    private fun onFollowAccountClick(holder: DocumentViewHolder, accountToFollow: AccountsToFollow, view: View) {
        holder.queueClickListener.profileClickListener(accountToFollow._id)
    }

    private fun onShareDocumentClick(holder: DocumentViewHolder, queue: Queue, view: View) {
        holder.queueClickListener.shareClickListener(queue, PostType.DOCUMENT)
    }

    private fun onYoutubeShareClick(holder: DocumentViewHolder, queue: Queue, view: View) {
        holder.queueClickListener.shareClickListener(queue, PostType.YOUTUBE_VIDEO)
    }


    private fun onProfileImageClick(holder: DocumentViewHolder, accountToFollow: AccountsToFollow, view: View) {
        holder.queueClickListener.profileClickListener(accountToFollow._id)
    }

    private fun onMoreClick(holder: DocumentViewHolder, queue: Queue, view: View) {
        holder.queueClickListener.moreClickListener(queue, PostType.DOCUMENT)
    }

    private fun onOpenQueueClick(holder: DocumentViewHolder, queue: Queue, view: View) {
        holder.queueClickListener.openQueue(queue._id)
    }

    // Builds a view intent from the attachment link on the same base path, with
    // FLAG_ACTIVITY_NEW_TASK set.
    private fun onDocumentOpenClick(item: Attachments, holder: DocumentViewHolder, view: View) {
        val openFile = Intent(Intent.ACTION_VIEW, Uri.parse("https://s3.amazonaws.com/media.app.example/files" + item.link))
        openFile.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Asks the package manager for activities that can handle the intent, so startActivity is
        // called only when at least one exists.
        val lunchable = holder.activity.packageManager.queryIntentActivities(openFile, 0)
        if (lunchable.size > 0) {
            holder.activity.startActivity(openFile)
        } else {
            // Without a matching viewer, a toast is shown instead of starting the intent.
            Toast.makeText(holder.activity, "No Document Viewer Found !", Toast.LENGTH_LONG).show()
        }
    }

    private fun onBookmarkSaveClick(holder: DocumentViewHolder, view: View) {
        holder.itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
    }

    private fun onBookmarkClick(holder: DocumentViewHolder, queue: Queue, view: View) {
        // Passes the id and the current bookmarked state; the icon here is only refreshed when the
        // row is bound again.
        holder.queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
    }

}
