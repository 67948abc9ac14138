package com.netflix.mediaclient.service.nrts.impl.protocol

import com.netflix.mediaclient.service.nrts.model.NrtsPayload

/**
 * One topic of the server's subscription response: the topic's name, its subscription ID (null:
 * refused) and the message last published on it, if the response carries one.
 */
data class SubscriptionPayload(val name: String, val id: String?, val payload: NrtsPayload? = null)
