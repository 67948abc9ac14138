package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsPayload
import com.netflix.mediaclient.service.nrts.model.NrtsTopic

/** What the user of an NRTS client hears: the connection, each topic's messages and the events. */
interface NrtsCallback {
    fun onConnectionChanged(connected: Boolean)

    fun onTopicUpdate(topic: NrtsTopic, payload: NrtsPayload?)

    fun onEvent(event: NrtsEvent)
}
