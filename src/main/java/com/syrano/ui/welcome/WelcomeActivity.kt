/*
 * Shows the welcome screen and turns a fixed range of the agreement text into a link that opens a
 * page in a custom tab. The getting-started button starts IntroActivity, and
 * notificationTopicSubscription runs on every creation.
 */
package com.syrano.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syrano.R
import com.syrano.ui.intro.IntroActivity
import com.syrano.utils.extentions.notificationTopicSubscription
import com.syrano.utils.extentions.openInCustomTab

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        // The SPANNABLE buffer type makes getText return a Spannable, which the cast on the next
        // line depends on.
        findViewById<TextView>(R.id.textViewPrivacyMessage).setText(
            getString(R.string.i_agree),
            TextView.BufferType.SPANNABLE
        )
        val spannable = findViewById<TextView>(R.id.textViewPrivacyMessage).text as Spannable
        // Offsets 95 to 109 are fixed positions in the i_agree string; a translation shorter than
        // 109 characters makes setSpan throw, and changed wording moves the link onto other text.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = "https://app.example/x/privacy-policy.html"

                    this@WelcomeActivity.openInCustomTab(url)
                }
            },
            95, 109,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the span never reach onClick.
        findViewById<TextView>(R.id.textViewPrivacyMessage).setMovementMethod(LinkMovementMethod.getInstance())
        findViewById<Button>(R.id.buttonGettingStarted).setOnClickListener {
            startActivity(Intent(this, IntroActivity::class.java))
        }
        // Also runs when the activity is recreated, for example after rotation.
        notificationTopicSubscription()
    }
}
