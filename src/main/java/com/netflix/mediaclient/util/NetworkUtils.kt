package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.netflix.mediaclient.Log

object NetworkUtils {

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // Both capabilities are required, so a network that is up but not yet validated counts as
        // disconnected.
        val capabilities = getNetworkCapabilities(context) ?: return false
        // NET_CAPABILITY_INTERNET and NET_CAPABILITY_VALIDATED
        return capabilities.hasCapability(12) && capabilities.hasCapability(16)
    }

    @JvmStatic
    fun getNetworkCapabilities(context: Context): NetworkCapabilities? =
        try {
            val connectivityManager = context.applicationContext.getSystemService("connectivity") as? ConnectivityManager
            if (connectivityManager == null) {
                null
            } else {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            }
        } catch (e: SecurityException) {
            Log.e("nf_net", "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }

    /** Whether the device has a network that reaches the internet (validated or not yet). */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        getNetworkCapabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
