/*
 * Binds one YouTube queue post into a recycled row, filling the profile header, description,
 * timestamp, bookmark state and channel chips and sending taps to the QueueClickListener, with
 * share and more tagged as PostType.YOUTUBE_VIDEO. It also takes the first URL in the description
 * as the video, cues it in the embedded YouTubePlayerView and hands full-screen requests to the
 * listener. The only state kept across binds is the last full-screen listener, which lets each
 * bind detach the previous row's handler before attaching its own. bind requires the activity to
 * be a MainActivity, because it casts to that type.
 */
package com.syrano.adapter.queue.viewholders

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.data.model.QueuesAndProfile
import com.syrano.ui.MainActivity
import com.syrano.utils.AppUtils
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.ExpandableTextView
import com.syrano.utils.PostType
import com.syrano.utils.extentions.extractYTVideoID
import com.syrano.utils.extentions.openInCustomTab
import com.syrano.utils.image.loadProfile
import com.syrano.utils.interfaces.QueueClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import androidx.navigation.Navigation

class YouTubeViewHolder(
    var activity: Activity,
    var queueClickListener: QueueClickListener,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    // The full-screen listener of the last bind, removed before the next bind adds its own.
    private var fullScreenListener: YouTubePlayerFullScreenListener? = null

    fun bind(queuesAndProfile: QueuesAndProfile) {

        val profile = queuesAndProfile.profile
        val queue = queuesAndProfile.queue

        if (profile != null) {
            itemView.findViewById<TextView>(R.id.textViewDisplayName).text = profile.name
            itemView.findViewById<ImageView>(R.id.imageViewUser).loadProfile(profile.profile_pic)

            itemView.findViewById<TextView>(R.id.textViewDisplayName).setOnClickListener {
                queueClickListener.profileClickListener(profile._id)
            }

            itemView.findViewById<ImageView>(R.id.imageViewUser).setOnClickListener {
                queueClickListener.profileClickListener(profile._id)
            }
        } else itemView.clearProfileHeader()

        if (queue != null) {
            // Links in the description open in a custom tab
            BetterLinkMovementMethod.linkifyHtml(itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription)).setOnLinkClickListener(
                { _: TextView, url: String ->
                    activity.openInCustomTab(url)
                    // Returning true reports the link click as handled to the movement method.
                    true
                })
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).text = queue.post_desc
            itemView.findViewById<TextView>(R.id.textViewTimeStamp).text =
                activity.getString(
                    R.string.posted_time, DateTimeUtils.getQueuePostDateFormat(
                        DateTimeUtils.toFeedDateParser(
                            queue.post_time
                        )
                    )
                )

            val preferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            val fontSize = preferences.getString("fontsize", "1")
            // Same mapping as UnknownViewHolder: "0" gives 12f and "2" gives 25f. "1", a missing
            // preference or any other value gives 16f.
            itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).textSize = when (fontSize) {
                "0" -> 12f
                "1" -> 16f
                "2" -> 25f
                else -> 16f
            }

            // On the queue screen the description is shown untrimmed
            var isTrim = true
            // The navigation check runs only when the activity's localClassName equals
            // MainActivity's class name. Otherwise isTrim stays true and setTrim is not called.
            if (MainActivity::class.java.name == activity.localClassName) {
                val currentDestination = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination
                // With no current destination, isTrim stays true.
                if (currentDestination != null) {
                    val graph = Navigation.findNavController(activity, R.id.nav_host_fragment).graph
                    // A graph without navigation_queue throws here, failing the whole bind instead
                    // of falling back to trimmed text.
                    val queueDestination = graph.findNode(R.id.navigation_queue)
                        ?: throw IllegalArgumentException("No destination for ${R.id.navigation_queue} was found in $graph")
                    // For example, on the queue destination the ids match, so isTrim becomes
                    // false. From any other destination the ids differ and isTrim stays true.
                    isTrim = currentDestination.id != queueDestination.id
                }
            }

            if (!isTrim) {
                itemView.findViewById<ExpandableTextView>(R.id.textViewPostDescription).setTrim(false)
            }

            // The first URL found in post_desc is taken as the video link. A description with no
            // URL makes the [0] lookup throw, so every post bound here must carry one.
            val videoId = AppUtils.extractUrls(queue.post_desc)[0].extractYTVideoID()
            // The cast throws unless the activity is a MainActivity. The player view then follows
            // that activity's lifecycle, and LifecycleRegistry ignores an observer already added,
            // so rebinding does not register it twice.
            val lifecycle = (activity as MainActivity).lifecycle
            lifecycle.addObserver(itemView.findViewById<YouTubePlayerView>(R.id.youtube_player_view))
            // Without this removal a recycled player would keep the previous bind's listener and
            // report that row's videoId on full screen.
            fullScreenListener?.let { itemView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).removeFullScreenListener(it) }
            fullScreenListener = object : YouTubePlayerFullScreenListener {
                // Full screen is delegated to queueClickListener with this bind's videoId, and the
                // inline player leaves full screen right away.
                override fun onYouTubePlayerEnterFullScreen() {
                    queueClickListener.fullscreenClickListener(videoId)
                    itemView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).exitFullScreen()
                }

                override fun onYouTubePlayerExitFullScreen() {}
            }
            itemView.findViewById<YouTubePlayerView>(R.id.youtube_player_view).addFullScreenListener(fullScreenListener!!)
            // The video is cued through VideoIdReadyListener once the player is ready, or at once
            // when a recycled row's player already is.
            itemView.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
                .getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    // VideoIdReadyListener is used here only for its onReady, cueing videoId from
                    // 0 seconds. It is not registered as a player listener.
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = VideoIdReadyListener(videoId).onReady(youTubePlayer)
                })


            itemView.findViewById<TextView>(R.id.textViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queue, PostType.YOUTUBE_VIDEO)
            }

            itemView.findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
                queueClickListener.shareClickListener(queue, PostType.YOUTUBE_VIDEO)
            }

            itemView.findViewById<ImageView>(R.id.imageViewMore).setOnClickListener {
                queueClickListener.moreClickListener(queue, PostType.YOUTUBE_VIDEO)
            }

            itemView.findViewById<LinearLayout>(R.id.cardView).setOnClickListener {
                queueClickListener.openQueue(queue._id)
            }

            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setImageResource(
                if (queue.bookmarked) R.drawable.ic_bookmark_black_24dp else R.drawable.ic_bookmark_border_black_24dp
            )

            itemView.findViewById<TextView>(R.id.textViewSave).text = activity.getString(
                if (queue.bookmarked) R.string.bookmark_saved else R.string.bookmark_save
            )
            itemView.findViewById<TextView>(R.id.textViewSave).setOnClickListener {
                // Tapping the save label clicks the bookmark icon, whose listener passes
                // bookmarked as it was at bind time.
                itemView.findViewById<ImageView>(R.id.imageViewBookmark).performClick()
            }
            itemView.findViewById<ImageView>(R.id.imageViewBookmark).setOnClickListener {
                queueClickListener.bookmarkClickListener(queue._id, queue.bookmarked)
            }

            val linearLayoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.VERTICAL, false
            )
            // The layout ends up horizontal despite the VERTICAL constructor argument, so the
            // chips sit in one row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)

            // Each bind attaches a new adapter built from queue.tags.
            val channelsChipsAdapter = ChannelsChipsAdapter(queue.tags)
            val recyclerViewChannels = itemView.findViewById<RecyclerView>(R.id.recyclerViewChannels)
            recyclerViewChannels.layoutManager = linearLayoutManager
            recyclerViewChannels.adapter = channelsChipsAdapter
        }
    }
}
