/*
 * Reads the active network's state from ConnectivityManager on each call; NoInternetSnackbar calls
 * it on every update.
 */
package com.syrano.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager

object NoInternetUtils {

    /**
     * True when the active network is connected.
     */
    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
