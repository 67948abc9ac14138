/*
 * Forwards only true visibility values downstream and drops every false one, so going to the
 * background triggers nothing.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

internal class ForegroundFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
