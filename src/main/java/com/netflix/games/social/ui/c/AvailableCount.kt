/*
 * Turns a flow of player lists into a flow of available-player counts by wrapping the downstream
 * collector for each collection.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableCount(
    private val source : Flow<List<SocialPlayer>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = source.collect(AvailableCountCollector<List<SocialPlayer>>(collector))
}
