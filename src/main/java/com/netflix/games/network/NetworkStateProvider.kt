package com.netflix.games.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.util.NetworkUtils

/** The device's network as the games features log it. */
interface NetworkStateProvider {
    fun isNetworkAvailable(): Boolean

    /** Whether the network is metered (data that costs). */
    val isNetworkConstrained: Boolean

    val isCellular: Boolean
}

/** Reads the network state from the system each time it is asked. */
class NetworkStateMonitor(private val context: Context) : NetworkStateProvider {
    private fun capabilities(): NetworkCapabilities? = NetworkUtils.getNetworkCapabilities(context)

    override fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(context)

    override val isNetworkConstrained: Boolean
        get() = context.getSystemService(ConnectivityManager::class.java)?.isActiveNetworkMetered == true

    override val isCellular: Boolean
        get() = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
}
