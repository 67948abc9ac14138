/*
 * Broadcasts reset signals on an unbuffered shared flow: reset suspends until the current
 * resetEvent collectors receive the signal, and the signal is dropped if there are none.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NumberPadClearController {

    private val mutableResetEvent = MutableSharedFlow<Unit>()
    val resetEvent: Flow<Unit> = mutableResetEvent

    suspend fun reset() {
        mutableResetEvent.emit(Unit)
    }
}
