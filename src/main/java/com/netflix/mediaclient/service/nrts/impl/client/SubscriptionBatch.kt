/*
 * Holds a batch ID and its subscriptions, builds the request once at construction through
 * TopicMapper, and serializes it on demand.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.encodeToString

/**
 * Represents a batch of subscriptions
 */
internal class SubscriptionBatch(
    val id: String,
    val subscriptions: List<Subscription>
) {
    private val request = TopicMapper.buildRequest(id, subscriptions)
    fun toJson(): String {
        val json = JsonConfig.createJson()
        return json.encodeToString(request)
    }
}
