/*
 * Emits one token from the agent's requestToken, or null when the fetch fails.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

internal class TokenFlowEmitter(private val host: MessagingOnboardingAgent) {
    suspend fun emit(collector: FlowCollector<String?>) {
        collector.emit(host.requestToken())
    }
}
