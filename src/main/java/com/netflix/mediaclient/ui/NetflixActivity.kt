package com.netflix.mediaclient.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/**
 * Base of the SDK's screens: it tells the activity state manager when the screen starts and
 * stops, and when it finishes hands its result to whoever started it with a session key.
 */
abstract class NetflixActivity : FragmentActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /** What the screen's flow ended with, handed to the waiter of its session key at finish. */
    abstract val netflixActivityResult: NetflixActivityResult

    abstract val uiScreen: AppView

    open fun trackingInfo(): TrackingInfo? = null

    /** Called when the device's connectivity changes while the screen exists. */
    open fun onNetworkChange() {}

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = runOnUiThread { if (!isDestroyed) onNetworkChange() }

        override fun onLost(network: Network) = runOnUiThread { if (!isDestroyed) onNetworkChange() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        // A screen recreated after a configuration change keeps its session open.
        if (isFinishing) {
            NetflixActivityResultHolder.onNetflixActivityFinished(
                intent?.getStringExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY),
                netflixActivityResult,
            )
        }
    }

    companion object {
        const val EXTRA_NETFLIX_ACTIVITY_SESSION_KEY = "netflixActivitySessionKey"

        @JvmStatic
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String) {
            intent.putExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY, netflixActivitySessionKey)
        }
    }
}
