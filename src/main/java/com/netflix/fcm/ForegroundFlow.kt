/*
 * Wraps a Boolean flow so that each collector receives it through ForegroundFilter, and so gets
 * only true values.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ForegroundFilter(collector))
    }
}
