/*
 * Turns a parsed DATA message into events. Each entry of the "messages" array is looked up by
 * subscriptionId in the repository. A match becomes a Data event, followed by an Unsubscribe event
 * when the entry is terminating. Each matched event goes to the log listener and marks its
 * subscription updated, and the whole batch is published once. Unmatched entries are only logged
 * and reported, and a missing array sends the raw JSON to the listener instead.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogListener
import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogger
import com.netflix.mediaclient.service.nrts.impl.repository.NrtsSubscriptionRepository
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsPayload
import org.json.JSONObject

/**
 * This is DATA message. Each message for a known subscription becomes events for its topic,
 * which are handed to the repository.
 */
class DataMessageHandler(
    private val repository: NrtsSubscriptionRepository,
    private val store: NrtsLogListener,
    private val json: JSONObject
): NrtsMessageHandler {
    private val type = "data"
    override fun messageType(): String {
        return type
    }

    override fun handle() {

        // optJSONArray yields null when the key is absent or is not an array, which selects the
        // missing-messages branch.
        val messages = json.optJSONArray("messages")

        val events = mutableListOf<NrtsEvent>()

        if(messages != null) {

            for (index in 0 until messages.length()) {
                // getJSONObject and getString throw JSONException when an entry lacks these keys,
                // and nothing in this method catches it, so the loop stops before publish.
                val message = messages.getJSONObject(index)
                // Payload holds the good stuff
                val subscriptionId = message.getString("subscriptionId")
                val payload = message.getJSONObject("payload")
                // A missing updatedAt or isTerminating defaults to 0 and false.
                val updatedAt = payload.optLong("updatedAt", 0L)
                val isTerminating = payload.optBoolean("isTerminating", false)

                // Only messages that match a known subscriptionId are routed to their topic
                val metric = repository.findSubscription(subscriptionId)
                if (metric != null) {
                    val eventData = NrtsEvent.Data(
                        subscriptionId = subscriptionId,
                        updatedAt = updatedAt,
                        payload = NrtsPayload(payload),
                        topic = metric.topic
                    )
                    store.onEvent(eventData)
                    metric.markUpdated(eventData.updatedAt)

                    events.add(eventData)

                    // Example: a known entry with isTerminating true adds [Data, Unsubscribe] in
                    // that order, so the topic's last data comes before its unsubscribe.
                    if(isTerminating) {
                        // A terminating message also ends the topic with an unsubscribe event
                        val unsubscribeEvent = NrtsEvent.Unsubscribe(topic = metric.topic)
                        events.add(unsubscribeEvent)
                    }

                } else {
                    val errorMessage = "We can not found subscription for event $subscriptionId!"
                    Log.w(logTag, errorMessage)
                    NrtsLogger.reportMissingSubscriptionTopic(subscriptionId)
                }
            }

            // Runs once per message, even when the array is empty or nothing matched, and then
            // publishes an empty list.
            repository.publish(events)
        }  else {
            Log.w(logTag, "Messages are missing from JSON")
            val markDownData = json.toString()
            store.onMissingMessages(markDownData)
        }
    }

    companion object : LogTag("nf_nrts_SubscribeResponse_handler") {
        fun isData(type: String): Boolean {
            return type == "data"
        }
    }
}
