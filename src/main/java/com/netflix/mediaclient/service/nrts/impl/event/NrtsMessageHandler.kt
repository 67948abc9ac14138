package com.netflix.mediaclient.service.nrts.impl.event

/** Handles one message the real-time server sent. */
interface NrtsMessageHandler {
    fun messageType(): String

    fun handle()
}
