package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.model.NrtsTopic

/** The NRTS client as its users see it: started once, it subscribes and unsubscribes topics. */
interface SubscriptionManager {
    fun start()

    fun isEnabled(): Boolean

    fun subscribe(value: NrtsTopic)

    fun unsubscribe(value: NrtsTopic)

    /** The subscription with the ID the server gave it, or null. */
    fun getSubscription(subscriptionTopic: String): Subscription?
}
