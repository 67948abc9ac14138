package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.model.NrtsTopic

/**
 * Keeps information about a subscription
 */
data class Subscription private constructor(
    val topic: NrtsTopic,
    var subscriptionId: String? = null,
    var updatedAt: Long? = null) {
    val id: String?
        get() = subscriptionId

    /** The ID the server's subscription response gave this subscription (null: refused). */
    fun assignId(id: String?) {
        subscriptionId = id
    }

    /** The time of the topic's last message, sent back when subscribing again. */
    fun markUpdated(updatedAt: Long) {
        this.updatedAt = updatedAt
    }

    companion object {
        /**
         * A new subscription starts with no subscriptionId and no updatedAt.
         */
        fun create(value: NrtsTopic): Subscription {
            return Subscription(value)
        }
    }
}
