/*
 * Turns stored subscriptions into a SubscriptionRequest of serializable Topic entries. JSON-object
 * parameters are copied key by key into a kotlinx JsonObject, string parameters become a single
 * JSON primitive, and any other parameters type throws.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.JsonTopicParameters
import com.netflix.mediaclient.service.nrts.impl.StringTopicParameters
import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogger
import com.netflix.mediaclient.service.nrts.impl.protocol.SubscriptionPayload

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import org.json.JSONObject

/**
 * Helper class to map NRTS subscription models to serializable topic models
 *
 */
object TopicMapper: LogTag("nf_nrts_client") {

    /**
     * Maps NRTS subscriptions to serializable topics
     */
    private fun toTopics(subscriptions: List<Subscription>): List<Topic> {
        return subscriptions.map { subscription ->
            val topicName = subscription.topic.name
            val params = when (val topic = subscription.topic.parameters) {
                is JsonTopicParameters -> {
                    topic.json.toJsonElement()
                }
                is StringTopicParameters -> {
                    JsonPrimitive(topic.value)
                }
                else -> {
                    // One unsupported parameters type makes the whole buildRequest call fail.
                    throw IllegalArgumentException("Not supported implementation ${topic::class.java.name}")
                }
            }
            // updatedAt stays null for a subscription that was never marked as updated.
            Topic(name = topicName, parameters = params, updatedAt = subscription.updatedAt)
        }
    }

    private fun JSONObject.toJsonElement(): JsonElement {
        val elements = mutableMapOf<String, JsonElement>()
        // Only string, boolean and number values are copied. Nested objects, arrays and
        // JSONObject.NULL are reported and left out, so {"a":1,"b":{"c":2}} becomes {"a":1}.
        keys().forEach {
            val element = this[it]
            when (element) {
                is String -> {
                    elements[it] = JsonPrimitive(element)
                }
                is Boolean -> {
                    elements[it] = JsonPrimitive(element)
                }
                is Number -> {
                    elements[it] = JsonPrimitive(element)
                }
                else -> {
                    NrtsLogger.reportUnexpectedValue(it, element)
                }
            }

        }
        return JsonObject(elements)
    }

    /**
     * Returns the smaller of the two list sizes
     */
    fun matchedCount(topics: List<SubscriptionPayload>,
                                      subscriptions: List<Subscription>): Int {
        // Gives the smaller size: 5 topics and 3 subscriptions give 3, 2 and 4 give 2, and equal
        // sizes give that size.
        return if (topics.size != subscriptions.size && topics.size > subscriptions.size) subscriptions.size else topics.size
    }

    /**
     * Builds a request for the given name carrying the topics of the subscriptions
     */
    internal fun buildRequest(topic: String, subscriptions: List<Subscription>
    ): SubscriptionRequest {
        // The topics keep the order of the subscriptions list.
        return SubscriptionRequest(RequestPayload(topic, toTopics(subscriptions)))
    }
}
