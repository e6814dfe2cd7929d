/*
 * Shows one text label whose content comes from NotificationsViewModel's LiveData, and updates the
 * label each time that value changes.
 */
package com.syrano.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.syrano.R

class NotificationsFragment : Fragment() {

    private lateinit var notificationsViewModel: NotificationsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The ViewModel is scoped to this fragment, so it outlives view recreation for as long as
        // the fragment lives.
        notificationsViewModel =
                ViewModelProvider(this).get(NotificationsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_notifications, container, false)
        val textView: TextView = root.findViewById(R.id.text_notifications)
        // Observing with the view's lifecycle owner stops updates once this view is destroyed; a
        // recreated view registers its own observer.
        notificationsViewModel.text.observe(viewLifecycleOwner, Observer { data -> setNotificationText(textView, data) })
        return root
    }

    companion object {
        private fun setNotificationText(notificationText: TextView, text: String) {
            notificationText.text = text
        }
    }

}
