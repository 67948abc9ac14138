package com.netflix.mediaclient.service.nrts.subscription

import com.netflix.mediaclient.service.nrts.impl.TopicParameters

/** A subscription a feature asks the NRTS agent for: the topic's name and its parameters. */
data class SubscriptionRequest(val topic: String, val parameters: TopicParameters)

/** How the server answered a topic's subscription. */
sealed class SubscriptionStatus {
    abstract val topic: String

    data class Success(override val topic: String) : SubscriptionStatus()

    data class Failure(override val topic: String) : SubscriptionStatus()
}
