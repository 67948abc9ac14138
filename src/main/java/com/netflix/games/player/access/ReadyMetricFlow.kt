package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that wraps another [Flow] and drops every value whose status is
 * [PlayerAccessStatus.NOT_READY].
 */
internal class ReadyMetricFlow(
    private val source: Flow<AccessState>,
) : Flow<AccessState> {

    override suspend fun collect(collector: FlowCollector<AccessState>) {
        // Each collect starts its own collection of the source, with its own filtering wrapper.
        source.collect(ReadyMetricCollector(collector))
    }
}
