/*
 * Shows the user's saved pin codes in a paged RecyclerView list. A floating button opens
 * ZipCodeActivity in add mode, and a snackbar confirms when it returns RESULT_OK. The adapter
 * calls onDelete, which either confirms or refuses removal based on the item count. A confirmed
 * removal asks the view model to delete the subscriptions and then observes topicUnSubscription.
 * That observer unsubscribes each Firebase topic and shows the refresh indicator until all tasks
 * complete.
 */
package com.syrano.ui.zipcode

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.R
import com.syrano.adapter.zipcodes.ZipCodesAdapter
import com.syrano.utils.connectivity.NoInternetSnackbar
import com.syrano.utils.interfaces.ZipCodeClickListener

import com.orhanobut.logger.Logger

class ZipCodeListActivity : AppCompatActivity(), ZipCodeClickListener {

    /**
     * Created lazily in onResume and destroyed in onDestroy.
     */
    private var noInternetSnackbar: NoInternetSnackbar? = null
    private lateinit var zipCodeAdapter: ZipCodesAdapter
    lateinit var zipCodeViewModel: ZipCodeViewModel

    companion object {
        /**
         * Matched in onActivityResult to detect a successful add.
         */
        const val REQUEST_CODE_ZIP = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zip_code_list)
        zipCodeViewModel = ViewModelProvider(this).get(ZipCodeViewModel::class.java)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.my_pincodes_loc))

        val dividerItemDecoration = DividerItemDecoration(
            findViewById<RecyclerView>(R.id.recyclerViewZipCodes).context,
            DividerItemDecoration.VERTICAL
        )
        val linearLayoutManager = LinearLayoutManager(this)
        // The activity passes itself as the click listener, so delete taps in rows arrive in
        // onDelete.
        zipCodeAdapter = ZipCodesAdapter(this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewZipCodes)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = zipCodeAdapter

        // Each emitted paged list replaces the adapter's contents. onDelete relies on the
        // resulting itemCount.
        zipCodeViewModel.pagedListLiveData.observe(this, Observer {
            zipCodeAdapter.submitList(it)
        })

        findViewById<ExtendedFloatingActionButton>(R.id.addPinCodeFAB).setOnClickListener {
            val addIntent = Intent(this, ZipCodeActivity::class.java)
            // This extra makes ZipCodeActivity finish with RESULT_OK after subscribing, rather
            // than opening ChannelActivity.
            addIntent.putExtra("isAddPinCode", true)
            startActivityForResult(addIntent, REQUEST_CODE_ZIP)
        }
    }

    override fun onDelete(zipCode: String, position: Int) {
        val dialog: Dialog
        // With 4 items the confirmation dialog is shown. With 3 or fewer, removal is refused.
        if (zipCodeAdapter.itemCount > 3) {
            dialog = MaterialAlertDialogBuilder(this)
                .setTitle("Confirm location removal")
                .setMessage("When you remove pincode, all updates related to this location will not be available thereafter.")
                .setPositiveButton("Remove") { _, _ ->
                    zipCodeViewModel.deleteSubscriptions(zipCode)
                    // The observer is attached only after the delete is requested, on the first
                    // removal; later removals reuse it, so each emission is handled once.
                    topicUnSubscription()
                }
                .setNegativeButton("Cancel") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
        } else {
            // The OK button has no action of its own. The dialog simply closes.
            dialog = MaterialAlertDialogBuilder(this)
                .setTitle("Can't remove location")
                .setMessage("Atleast one pincode is required to get updates.")
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .create()
        }
        dialog.show()
    }

    private fun topicUnSubscription() {
        // Returns early if any observer is already attached to this LiveData.
        if (zipCodeViewModel.topicUnSubscription.hasObservers()) return
        zipCodeViewModel.topicUnSubscription.observe(this, Observer {
            if (it) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                val listOfSubscribe = zipCodeViewModel.listOfSubscribe
                // The refresh indicator stops once every topic has completed, failed or not
                var pending = listOfSubscribe.size
                if (pending == 0) findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                // Task completion listeners added without an executor run on the main thread, so
                // pending is only changed from one thread. For example, with three topics the
                // indicator stops after the third callback, in whatever order they arrive.
                for (topic in listOfSubscribe) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
                        if (--pending == 0) {
                            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        }
                        // A failed unsubscribe is only logged. It is neither retried nor shown to
                        // the user.
                        if (!task.isSuccessful) {
                            Logger.e("subscribeToTopic channel subscription " + task.exception?.localizedMessage)
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled add, or any other request code, shows nothing.
        if (requestCode == REQUEST_CODE_ZIP && resultCode == Activity.RESULT_OK) {
            Snackbar.make(
                findViewById(android.R.id.content),
                "Your location has been successfully added",
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        // Releases the connectivity snackbar before the activity is torn down.
        noInternetSnackbar?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen. The event is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The snackbar is built once, on the first resume, against the content view.
        if (noInternetSnackbar == null) {
            noInternetSnackbar = NoInternetSnackbar.Builder(
                applicationContext,
                findViewById<View>(android.R.id.content) as ViewGroup
            ).build()
        }
    }
}
