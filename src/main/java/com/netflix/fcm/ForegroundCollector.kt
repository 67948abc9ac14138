/*
 * Collects the app's visibility flow through ForegroundFlow, which passes only true values, into a
 * ForegroundStateHandler that refreshes the shared token and permission states. collectForeground
 * suspends until the visibility flow completes or its coroutine is cancelled.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.NotificationPermissionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class ForegroundCollector(
    private val host: MessagingOnboardingAgent,
    private val foregroundFlow: Flow<Boolean>,
    private val tokenState: MutableStateFlow<String?>,
    private val permissionState: MutableStateFlow<Boolean>,
    private val settings: NotificationPermissionProvider
) {
    suspend fun collectForeground() {
        val foreground = ForegroundFlow(foregroundFlow)
        val stateHandler = ForegroundStateHandler(host, tokenState, permissionState, settings)
        foreground.collect(stateHandler)
    }
}
