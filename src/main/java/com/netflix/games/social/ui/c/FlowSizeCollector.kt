/*
 * A collector that forwards the size of each player list it receives to an Int collector, so an
 * empty list yields 0.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class FlowSizeCollector<T>(
    val downstream : FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value : T) {
        val l = value as List<SocialPlayer>
        downstream.emit(l.size)
    }
}
