/*
 * Lets the user pick a location by typing a six-character pin code or by choosing a place from
 * Places autocomplete, whose coordinates are reverse-geocoded to fill in the pin code field.
 * Search hands the pin code to ZipCodeViewModel. While its isLoading flag is true, all inputs are
 * disabled. When its topicSubscription flag turns true, this activity starts the topic worker,
 * merges the new channel ids into preferences and sets _isSubscribed. The isSubscribed observer
 * then either returns RESULT_OK to the caller or opens ChannelActivity, depending on the launch
 * extras read in onCreate.
 */
package com.syrano.ui.zipcode

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.textfield.TextInputEditText
import com.syrano.R
import com.syrano.ui.channel.ChannelActivity
import com.syrano.utils.PreferenceHelper
import com.syrano.utils.PreferenceHelper.set
import com.syrano.utils.backgroundtasks.TopicSubscribeWorker
import com.syrano.utils.connectivity.NoInternetSnackbar
import com.syrano.utils.extentions.getChannels

import com.orhanobut.logger.Logger

import java.io.IOException
import java.util.Locale

class ZipCodeActivity : AppCompatActivity() {

    /**
     * Read from the launch intent. When true, a completed subscription finishes this activity with
     * RESULT_OK instead of opening ChannelActivity.
     */
    var isAddPinCode: Boolean = false
    /**
     * Passed on unchanged to ChannelActivity as its own isFirstTime extra.
     */
    var isFirstTime: Boolean = false
    /**
     * Created on the first onResume and destroyed in onDestroy.
     */
    private var noInternetSnackbar: NoInternetSnackbar? = null
    private lateinit var preferences: SharedPreferences
    lateinit var zipCodeViewModel: ZipCodeViewModel

    companion object {
        /**
         * Used to recognise the autocomplete result in onActivityResult.
         */
        const val AUTOCOMPLETE_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zip_code)
        zipCodeViewModel = ViewModelProvider(this).get(ZipCodeViewModel::class.java)
        preferences = PreferenceHelper.syranoPrefs(this)
        isFirstTime = intent.getBooleanExtra("isFirstTime", false)
        isAddPinCode = intent.getBooleanExtra("isAddPinCode", false)

        findViewById<Button>(R.id.buttonSearch).setOnClickListener {
            try {
                val zipCode = findViewById<TextInputEditText>(R.id.editTextZipCode).text.toString()
                // Only the length is checked here. Input such as 12345a passes this test, then
                // toLong throws, and the catch below shows the exception's message.
                if (zipCode.length == 6) {
                    zipCodeViewModel.getAccountsToFollow(zipCode.toLong())
                } else {
                    Toast.makeText(this, "Please enter valid address or pin code", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<TextView>(R.id.textViewFindPincode).setOnClickListener {
            // Initialisation is done once per process, before the autocomplete intent is built.
            if (!Places.isInitialized()) {
                Places.initialize(applicationContext, getString(R.string.google_map_api_key))
            }
            Places.createClient(this)
            val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
            // Suggestions are limited to a fixed rectangular region
            val bounds = RectangularBounds.newInstance(
                LatLng(8.102739, 75.064369),
                LatLng(13.175771, 77.354287)
            )
            // LAT_LNG must stay in the requested fields, because onActivityResult reads
            // place.latLng. The country filter applies on top of the rectangular bounds.
            val autocompleteIntent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setLocationRestriction(bounds).setCountry("IN").build(this)
            startActivityForResult(autocompleteIntent, AUTOCOMPLETE_REQUEST_CODE)
        }

        // Disabling all three inputs while loading stops a second search or place pick from
        // starting while a request is running.
        zipCodeViewModel.isLoading.observe(this, Observer {
            if (it) {
                findViewById<TextInputEditText>(R.id.editTextZipCode).isEnabled = false
                findViewById<Button>(R.id.buttonSearch).isEnabled = false
                findViewById<TextView>(R.id.textViewFindPincode).isEnabled = false
            } else {
                findViewById<TextView>(R.id.textViewFindPincode).isEnabled = true
                findViewById<Button>(R.id.buttonSearch).isEnabled = true
                findViewById<TextInputEditText>(R.id.editTextZipCode).isEnabled = true
            }
        })

        // Only a true value acts. In the non-add case the activity is not finished, so it stays on
        // the back stack under ChannelActivity.
        zipCodeViewModel.isSubscribed.observe(this, Observer {
            if (it) {
                if (isAddPinCode) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    val channelIntent = Intent(this, ChannelActivity::class.java)
                    channelIntent.putExtra("isFirstTime", isFirstTime)
                    startActivity(channelIntent)
                }
            }
        })

        // Registers the topic observer in onCreate, so a true emission is handled while the
        // activity is at least started.
        topicSubscription()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The Intent is only read on RESULT_OK, where autocomplete supplies the place
                // data.
                val place: Place = Autocomplete.getPlaceFromIntent(data!!)
                try {
                    val geocoder = Geocoder(this, Locale.getDefault())
                    try {
                        // Only the first match is requested. An empty list makes addresses[0]
                        // throw, and a null postal code also fails; the catches below leave the
                        // field unchanged and ask for a pin code.
                        val addresses: List<Address> = geocoder.getFromLocation(
                            place.latLng!!.latitude,
                            place.latLng!!.longitude,
                            1
                        )
                        val postalCode: String = addresses[0].postalCode
                        findViewById<TextInputEditText>(R.id.editTextZipCode).setText(postalCode)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(this, "Please enter valid address or pin code", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Please enter valid address or pin code", Toast.LENGTH_SHORT).show()
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // Any result other than RESULT_OK or RESULT_ERROR, such as a cancel, falls through
                // with no message.
                val status = if (data != null) Autocomplete.getStatusFromIntent(data) else null
                Logger.d("status value " + status?.statusMessage)
                Toast.makeText(this, status?.statusMessage.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Registers the observer that finishes subscription after the view model emits true.
     * Preferences are written before _isSubscribed is set, so ChannelActivity or the caller sees
     * the updated channel list. Example: stored channels a,b plus new ids b,c give the string
     * a,b,c, because toSet keeps first-seen order and drops duplicates.
     */
    private fun topicSubscription() {
        zipCodeViewModel.topicSubscription.observe(this, Observer {
            if (it) {
                val listOfSubscribe = zipCodeViewModel.listOfSubscribe
                // Topic subscription is handed to background work rather than done here.
                TopicSubscribeWorker.startSubscribeWorker(this, listOfSubscribe)
                val channels = getChannels()
                channels.addAll(zipCodeViewModel.listOfSubscribeChannels.map { channel -> channel._id })
                // The same comma-joined string is saved as both the channel list and the channel
                // selection.
                preferences["channels"] = java.lang.String.join(",", channels.toSet())
                preferences["channels_selection"] = java.lang.String.join(",", channels.toSet())
                zipCodeViewModel._isSubscribed.value = true
            }
        })
    }

    /**
     * Releases the connectivity snackbar created in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        noInternetSnackbar?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // The null check keeps the snackbar to one instance across repeated resumes. It is
        // attached to the activity's content view.
        if (noInternetSnackbar == null) {
            noInternetSnackbar = NoInternetSnackbar.Builder(
                applicationContext,
                findViewById<View>(android.R.id.content) as ViewGroup
            ).build()
        }
    }
}
