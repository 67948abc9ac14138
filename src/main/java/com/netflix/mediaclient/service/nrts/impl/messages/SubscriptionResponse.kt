package com.netflix.mediaclient.service.nrts.impl.messages

import com.netflix.mediaclient.service.nrts.impl.protocol.SubscriptionPayload

/** The server's answer to the subscribe batch [request] (its ID): each topic's subscription, in the batch's order. */
data class SubscriptionResponse(val request: String, val items: List<SubscriptionPayload>)
