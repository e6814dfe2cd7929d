/*
 * Inflates the about layout through view binding and shows the build's version name in its version
 * text.
 */
package com.syrano.ui.about

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syrano.BuildConfig
import com.syrano.databinding.ActivityAboutBinding

/**
 * About screen: the app's details and its version.
 */
class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // BuildConfig fixes this value at build time, so the label follows each build's version
        // name.
        binding.textViewAppVersion.text = BuildConfig.VERSION_NAME
    }
}
