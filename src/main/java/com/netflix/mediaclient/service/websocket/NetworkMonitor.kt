package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class NetworkMonitor {
  private val logTag = "nf_websocket_network"

  /**
   * Callbacks fire only for networks that have internet access and have been validated.
   */
  fun registerNetworkListener(context: Context, networkListener: WebSocketClient.NetworkListener) {
    Log.debug(logTag, "Listening for network availability...")
    try {
      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      cm.registerNetworkCallback(NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .build(),
        networkListener)
    } catch (e: Throwable) {
      Log.error(logTag, e, "registerNetworkListener: failed")
      ErrorOccurred(
        null,
        ErrorType.network,
        null,
        ErrorDetails(
          "registerNetworkListener: failed",
          "registerNetworkListener: failed",
          null,
          Log.getStackTraceString(e),
          null
        ),
        NetflixPlatformProvider.getGamePlaySessionId(),
        NetflixPlatformProvider.getGameSdkType(),
        null)
        .also { Logger.logEvent(it) }
    }
  }
}
