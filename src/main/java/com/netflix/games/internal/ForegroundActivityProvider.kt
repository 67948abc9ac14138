/*
 * Returns the game's foreground activity at once when there is one; otherwise it suspends until
 * the visibility tracker reports one.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.android.app.AppVisibility
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The activity of the game in the foreground, waiting for one when there is none. */
class ForegroundActivityProvider(private val lifecycle: AppVisibility) {
    /**
     * The listener removes itself on the first activity and on cancellation, so it does not stay
     * registered. isActive keeps a cancelled continuation from being resumed.
     */
    suspend fun awaitForegroundActivity(): Activity? = lifecycle.currentActivity ?: suspendCancellableCoroutine { continuation ->
        val listener = object : AppVisibility.ActivityAvailabilityListener {
            override fun onActivity(activity: Activity) {
                lifecycle.removeActivityAvailabilityListener(this)
                if (continuation.isActive) continuation.resume(activity)
            }
        }
        lifecycle.addActivityAvailabilityListener(listener)
        continuation.invokeOnCancellation { lifecycle.removeActivityAvailabilityListener(listener) }
    }
}
