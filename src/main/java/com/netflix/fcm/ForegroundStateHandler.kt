/*
 * On each foreground event, fetches a token through the agent's requestToken and writes it to the
 * token state, then re-reads notification permission from the provider. A failed fetch writes
 * null, which TokenCollector filters out, and permission is still refreshed in that case.
 */
package com.netflix.fcm

import com.netflix.games.messaging.push.NotificationPermissionProvider
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ForegroundStateHandler(
    private val host: MessagingOnboardingAgent,
    private val tokenState: MutableStateFlow<String?>,
    private val permissionState: MutableStateFlow<Boolean>,
    private val settings: NotificationPermissionProvider
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Log.d("nf_MessagingOnboardingAgent", "applicationVisibility changed onForeground=$value")
        val newToken = host.requestToken()
        tokenState.emit(newToken)
        permissionState.emit(settings.isPermissionGranted())
    }
}
