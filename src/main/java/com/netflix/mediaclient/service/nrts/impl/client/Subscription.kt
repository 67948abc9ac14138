package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.api.NrtsTopic

/**
 * Keeps information about a subscription
 */
data class Subscription private constructor(
    val topic: NrtsTopic,
    var subscriptionId: String? = null,
    var updatedAt: Long? = null) {
    companion object {
        /**
         * A new subscription starts with no subscriptionId and no updatedAt.
         */
        fun create(value: NrtsTopic): Subscription {
            return Subscription(value)
        }
    }
}
