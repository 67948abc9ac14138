package com.netflix.mediaclient.service.nrts.impl.repository

import com.netflix.mediaclient.service.nrts.impl.client.Subscription
import com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/** Where the message handlers find the subscriptions and hand on what the server sent. */
interface NrtsSubscriptionRepository {
    fun findSubscription(id: String): Subscription?

    fun publish(events: List<NrtsEvent>)

    fun onSubscribeResponse(response: SubscribeResponseData)
}
