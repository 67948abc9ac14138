/*
 * Registers a caller-supplied callback with the system connectivity service, asking only for
 * networks that offer internet access and have been validated. If registration fails, the failure
 * is logged locally and reported as a network-type error event instead of being thrown, so the
 * caller gets no exception.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log

class NetworkMonitor {
  private val logTag = "nf_websocket_network"

  fun registerNetworkListener(context: Context, networkListener: ConnectivityManager.NetworkCallback) {
    Log.debug(logTag, "Listening for network availability...")
    try {
      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // A network must have both capabilities to match, so one that is connected but not yet
      // validated does not reach the callback.
      cm.registerNetworkCallback(NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .build(),
        networkListener)
    } catch (e: Throwable) {
      Log.error(logTag, e, "registerNetworkListener: failed")
      ErrorOccurred(
        ErrorType.network,
        com.netflix.cl.model.game.Error(
          "registerNetworkListener: failed",
          "registerNetworkListener: failed",
          null,
          com.netflix.cl.util.ExtCLUtils.toError(ErrorType.network.name, "registerNetworkListener: failed", e)
        ))
        .also { Logger.logEvent(it) }
    }
  }
}
