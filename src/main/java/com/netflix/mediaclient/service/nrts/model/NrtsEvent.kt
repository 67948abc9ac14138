package com.netflix.mediaclient.service.nrts.model

import org.json.JSONObject

/** What the real-time subscriptions report. */
sealed class NrtsEvent {
    /** A message of a subscribed topic, with its payload and when the server updated it. */
    data class Data(val subscriptionId: String, val updatedAt: Long, val payload: NrtsPayload, val topic: NrtsTopic) : NrtsEvent()

    /** The server ended the topic's subscription. */
    data class Unsubscribe(val topic: NrtsTopic) : NrtsEvent()

    /** A raw message as the socket received it. */
    data class Received(val message: String) : NrtsEvent()
}

/** A message's payload, as the server sent it. */
data class NrtsPayload(val json: JSONObject)
