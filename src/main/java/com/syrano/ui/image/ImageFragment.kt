/*
 * Shows the images passed in navigation arguments in a card slider, with the action bar titled
 * from the same arguments. onCreate turns off the host activity's drawer, then onViewCreated
 * attaches an ImagesAdapter to the slider and sets whether the page indicator shows. The host must
 * be MainActivity, or both casts throw.
 */
package com.syrano.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.R
import com.syrano.adapter.images.ImagesAdapter
import com.syrano.ui.MainActivity

class ImageFragment : Fragment() {

    private val args: ImageFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (activity as MainActivity).setDrawerEnabled(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as MainActivity).supportActionBar

        // With no support action bar the title is simply not set.
        actionBar?.apply {
            setTitle(args.title)
        }

        activity?.let {
            val viewPager = requireView().findViewById<CardSliderViewPager>(R.id.viewPager)
            viewPager.adapter = ImagesAdapter(it, args.images, null, true)
            // The indicator is hidden only when exactly one image is passed: a list of 1 gives
            // GONE, while 0 or 3 images give VISIBLE.
            requireView().findViewById<CardSliderIndicator>(R.id.indicator).visibility =
                    if (args.images.size == 1)
                        View.GONE
                    else
                        View.VISIBLE
        }
    }
}
