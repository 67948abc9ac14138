package com.netflix.games.player.access

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that emits values to the provided [collector] only
 * if the value's status is not [PlayerAccessStatus.NOT_READY].
 */
internal class ReadyMetricCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws when a value is not an AccessState. NOT_READY values are dropped
        // silently.
        when {
            (value as AccessState).state != PlayerAccessStatus.NOT_READY -> {
                collector.emit(value)
            }
        }
    }
}
