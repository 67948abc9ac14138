package com.netflix.games.player.access

import android.app.Activity

import c6.a_2
import c6.g_2

import com.netflix.games.Callback

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private and the companion declares nothing, so instances are created outside
 * this file.
 */
internal class AccessClientImpl private constructor(
  val service: getMetric,
  private val backend: com.netflix.games.a.getMetric,
  private val tag: String = "AccessClientImpl",
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : com.netflix.games.a.diff, AccessApi, CoroutineScope {
  override fun putMetric(): String = tag

  override fun set(): com.netflix.games.a.getMetric = backend

  private val lock: a_2 = g_2.b()

  /**
   * Shows the "Netflix Access" button in the top right corner.
   */
  override fun showNetflixAccessButton(activity: Activity) = showNetflixAccessButton(activity, Location.TopRight)

  /**
   * Show the "Netflix Access" button on the screen.
   *
   * @param location Defines which button corner it is going to be displayed on.
   */
  override fun showNetflixAccessButton(
    activity: Activity,
    location: Location,
  ) = service.showAccessButton(activity, location)

  /**
   * Hides the "Netflix Access" button added to the screen.
   */
  override fun hideNetflixAccessButton(activity: Activity) = service.hideAccessButton(activity)

  /**
   * Presents the UI to upgrade the membership tier.
   */
  override fun presentUpgradeMembership() {
    // Unlike the other launches, the whole service call runs on Dispatchers.b() rather than on
    // coroutineContext.
    launch(Dispatchers.b()) {
      service.presentUpgradeMembership()
    }
  }

  /**
   * Registers an event handler to be notified when certain events occur.
   */
  override fun registerEventHandler(handler: EventHandler) = service.registerEventHandler(handler)


  /**
   * Unregisters an event handler that was previously registered by registerEventHandler();
   */
  override fun unregisterEventHandler(handler: EventHandler) = service.unregisterEventHandler(handler)

  /**
   * Initialize the Netflix AccessManager.
   */
  suspend fun initialize() = service.initialize()

  /**
   * Refresh the Netflix AccessManager.
   */
  suspend fun refresh() = service.refresh()

  /**
   * Obtains the player authorization code.
   */
  override fun getPlayerAuthorizationCode(callback: Callback<String>) {
    // The service call runs on coroutineContext, Dispatchers.IO by default. Only the callback is
    // switched to Dispatchers.b(). If the service call throws, the callback is never invoked.
    launch {
      // The raw code reaches the caller only after passing through putMetric.
      val result = putMetric(service.getAuthorizationCode())
      withContext(Dispatchers.b()) {
        callback.onResult(result)
      }
    }
  }

  /**
   * Checks if the profile owner has access to the Games, without forcing the Netflix Access UI.
   */
  override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
    launch {
      // Forcing is off, so this only reports access. showNetflixAccessUIIfNecessary is the path
      // that passes true.
      val result = service.getPlayerAccess(shallForceShowNetflixAccessUI = false)
      withContext(Dispatchers.b()) {
        callback.onResult(result)
      }
    }
  }

  @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
  override fun showNetflixAccessUIIfNecessary() {
    // The returned access info is discarded. The caller gets no result or completion signal.
    launch {
      service.getPlayerAccess(shallForceShowNetflixAccessUI = true)
    }
  }

  /**
   * Displays a modal which is used to obtain parent gate consent
   */
  override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {
    launch {
      val result = service.getParentalGate()
      withContext(Dispatchers.b()) {
        callback.onResult(result)
      }
    }
  }

  override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
    launch {
      val result = service.getPlayerTransferInfo()
      withContext(Dispatchers.b()) {
        callback.onResult(result)
      }
    }
  }

  companion object
}
