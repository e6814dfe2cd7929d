/*
 * Turns a post into a shareable image card and hands it to the share flow without ever showing the
 * card. The dialog itself only shows the progress layout from onCreateView. onViewCreated inflates
 * the card into a detached RelativeLayout and fills it from the QueuesAndProfile argument. It then
 * measures and lays the card out by hand, draws it to a bitmap, writes that to the cache and
 * shares the file. The fragment must be built through a newInstance overload so the argument
 * exists when onViewCreated runs.
 */
package com.syrano.ui.bottomsheet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrano.R
import com.syrano.adapter.channels.ChannelsChipsAdapter
import com.syrano.data.model.Queue
import com.syrano.data.model.QueuesAndProfile
import com.syrano.utils.DateTimeUtils
import com.syrano.utils.extentions.getBitmapFromView
import com.syrano.utils.extentions.saveBitmapToCache
import com.syrano.utils.extentions.shareColorPost
import com.syrano.utils.image.loadProfile
import java.io.File

class ShareBottomSheetFragment() : BottomSheetDialogFragment() {

    private lateinit var relativeLayout: RelativeLayout
    private lateinit var textViewDescription: TextView
    private lateinit var textViewTime: TextView
    private lateinit var recyclerViewChannels: RecyclerView
    private lateinit var imageViewUser: ImageView
    private lateinit var textViewUser: TextView

    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both newInstance overloads store the post under the "queues" key read here.
        val arg: QueuesAndProfile =
            arguments?.getSerializable("queues") as QueuesAndProfile
        // The card is inflated with the activity's inflater into a new RelativeLayout that is
        // never attached to the window, so nothing filled in below appears on screen.
        val layoutInflater: LayoutInflater =
            activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val relativeLayout = RelativeLayout(activity)
        layoutInflater.inflate(R.layout.bottom_sheet_share, relativeLayout, true)
        textViewDescription = relativeLayout.findViewById(com.syrano.prdkerala.R.id.textViewPostDescription)
        textViewTime = relativeLayout.findViewById(com.syrano.prdkerala.R.id.textViewTimeStamp)
        // The local relativeLayout is the detached root, while the field of the same name gets the
        // inner background view, which is the one recoloured below.
        this.relativeLayout = relativeLayout.findViewById(com.syrano.prdkerala.R.id.relativeLayoutBackground)
        recyclerViewChannels = relativeLayout.findViewById(com.syrano.prdkerala.R.id.recyclerViewChannels)
        imageViewUser = relativeLayout.findViewById(com.syrano.prdkerala.R.id.imageViewUser)
        textViewUser = relativeLayout.findViewById(com.syrano.prdkerala.R.id.textViewDisplayName)
        // The overflow icon is hidden so it does not appear in the shared image.
        relativeLayout.findViewById<ImageView>(com.syrano.prdkerala.R.id.imageViewMore).visibility = View.GONE

        // When profile is null, the avatar and display name keep whatever the layout defines.
        arg.profile?.let {
            imageViewUser.loadProfile(it.profile_pic)
            textViewUser.text = it.name
        }

        with(arg) {
            queue?.let {
                textViewDescription.text = it.post_desc
                // post_time is parsed by toFeedDateParser and then reformatted by
                // getDateTimeForShare before it fills the posted_time string.
                textViewTime.text = activity?.getString(
                    R.string.posted_time,
                    DateTimeUtils.getDateTimeForShare(DateTimeUtils.toFeedDateParser(it.post_time))
                )
                // An empty bg_colour keeps the layout's background; any other value goes through
                // Color.parseColor, which accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException on text it cannot read.
                if (it.bg_colour.isNotEmpty()) {
                    this@ShareBottomSheetFragment.relativeLayout.setBackgroundColor(
                        Color.parseColor(it.bg_colour)
                    )
                }
                val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
                val channelsChipsAdapter = ChannelsChipsAdapter(it.tags)
                recyclerViewChannels.layoutManager = layoutManager
                recyclerViewChannels.adapter = channelsChipsAdapter
            }

        }
        // Measured with UNSPECIFIED specs, what WRAP_CONTENT asks for, so the card takes the size
        // its content reports.
        relativeLayout.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        relativeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Laying out at the origin with the measured size gives every view its bounds; a detached
        // view that skips measure and layout keeps zero width and height.
        relativeLayout.layout(
            0, 0, relativeLayout.measuredWidth, relativeLayout.measuredHeight)
        // dismiss runs only once both the bitmap and the cached file exist; if either is null, the
        // sheet stays open on the progress layout.
        val bitmap: Bitmap? = relativeLayout.getBitmapFromView()
        if (bitmap != null) {
            val file: File? = activity?.saveBitmapToCache(bitmap)
            if (file != null) {
                activity?.shareColorPost(file)
                dismiss()
            }
        }

    }

    /**
     * Stores the queue, without its profile, under "queues", the key onViewCreated reads.
     */
    fun newInstance(queue: Queue): ShareBottomSheetFragment {
        // Creates and returns a new fragment rather than configuring this one, so any instance can
        // serve as the factory.
        val fragment: ShareBottomSheetFragment = ShareBottomSheetFragment()
        val arguments: Bundle = Bundle()
        arguments.putSerializable("queues", QueuesAndProfile(queue))
        fragment.arguments = arguments
        return fragment

    }

    /**
     * Passes post and profile through unchanged, so the card shows the author's avatar and name
     * when profile is set.
     */
    fun newInstance(queuesAndProfile: QueuesAndProfile): ShareBottomSheetFragment {
        val fragment: ShareBottomSheetFragment = ShareBottomSheetFragment()
        val arguments: Bundle = Bundle()
        arguments.putSerializable("queues", queuesAndProfile)
        fragment.arguments = arguments
        return fragment
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        firebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        // While onViewCreated builds and shares the card, only this progress layout is visible.
        return layoutInflater.inflate(R.layout.bottom_sheet_progress, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
