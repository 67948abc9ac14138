package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.impl.messages.SubscriptionResponse
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/** What the server's messages reach in the NRTS client. */
interface NrtsConnection {
    fun onSubscriptionUpdate(update: SubscriptionResponse)

    fun onEvents(items: List<NrtsEvent>)

    /** True when a command handler took the topic. */
    fun handleCommand(subscriptionTopic: String): Boolean

    fun isConnected(): Boolean
}
