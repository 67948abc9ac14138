/*
 * Turns connection status values collected from a flow into controller state: it sets the
 * controller's connected flag, and on a connect it refreshes social data if the current profile is
 * activated.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.connectivity.status.ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStatusCollector<T>(
    private val socialUiAgent: SocialUiController,
    private val userAgent: UserAgent
) : FlowCollector<T> {
    /**
     * Casts each emitted value to ConnectionStatus, so this collector may only be attached to a
     * flow of connection statuses.
     */
    override suspend fun emit(value: T) = onConnectionStatus(value as ConnectionStatus)
    suspend fun onConnectionStatus(metric: ConnectionStatus) {
        Log.debug("nf_socialUiAgentImpl", "listenToConnectionStatus: $metric")
        when (metric) {
            is ConnectionStatus.Connected -> {
                socialUiAgent.isConnected = true
                // The connected flag is set before this check, so it stays true even when the
                // refresh is skipped.
                if (userAgent.isCurrentProfileActivated) {
                    socialUiAgent.socialDataRefresher.refresh()
                }
            }
            is ConnectionStatus.Disconnected -> {
                socialUiAgent.isConnected = false
            }
        }
    }
}
