/*
 * Turns foreground listener callbacks into a Flow. Collecting registers a listener; each change
 * then emits true or false. Nothing is emitted until the first change.
 */
package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Whether the app is in the foreground, each time that changes. */
fun AppVisibility.isInForegroundFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : AppVisibility.ForegroundListener {
        override fun onAppBackground(appVisibility: AppVisibility) {
            trySend(false)
        }

        override fun onAppForeground(appVisibility: AppVisibility) {
            trySend(true)
        }
    }
    addForegroundListener(listener)
    // Keeps the flow open until collection stops, then removes the listener.
    awaitClose { removeForegroundListener(listener) }
}
