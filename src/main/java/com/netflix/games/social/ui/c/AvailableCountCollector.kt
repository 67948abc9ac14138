/*
 * A collector that sits between a player-list flow and an Int collector, forwarding one count for
 * each list it receives.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class AvailableCountCollector<T>(
    val downstream : FlowCollector<Int>
) : FlowCollector<T> {
    // Emits how many players in the list are currently available.
    override suspend fun emit(value: T) {
        val l = value as List<SocialPlayer>
        // Only players whose presence is exactly Available are counted, so an empty list emits 0.
        val data = l.filter { it.presence == PresenceStatus.Available }
        val cnt = data.count()
        downstream.emit(cnt)
    }
}
