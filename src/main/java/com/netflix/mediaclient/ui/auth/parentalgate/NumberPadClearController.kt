package com.netflix.mediaclient.ui.auth.parentalgate

import flow.Flow
import flow.FlowFactory

class NumberPadClearController {

    private val mutableResetEvent = FlowFactory.create<Unit>()
    val resetEvent: Flow<Unit> = mutableResetEvent

    /**
     * Each call emits one Unit through resetEvent. The value carries no data.
     */
    suspend fun reset() {
        mutableResetEvent.emit(Unit)
    }
}
