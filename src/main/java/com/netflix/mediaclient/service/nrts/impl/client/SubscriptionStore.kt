package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.impl.protocol.SubscriptionPayload
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.encodeToString

/**
 * Keeps list of all NRTS client subscriptions and provides
 * appropriate interfaces to perform add/remove operations.
 */
class SubscriptionStore(
    private val onSubscribe: (String) -> Boolean,
    private val onUnsubscribe: (String) -> Boolean
) {
    private val batches = mutableMapOf<String, SubscriptionBatch>()
    private val subscriptions: MutableList<Subscription> = mutableListOf()

    /**
     * Batch ids are "O-" plus a counter that starts at 1, for example O-1 and O-2. An id is never
     * reused within one manager.
     */
    private val batchCounter = AtomicInteger(1)

    @Synchronized
    fun createRequestForAll(): String? {
        // Clearing pending batches means confirmSubscriptions ignores replies to earlier requests.
        batches.clear()
        if (subscriptions.size <= 0) {
            return null
        }
        // We send all active subscription in a single call.
        Log.i("nf_nrts", "getSubscriptionRequestForAllSubscribedTopics:${subscriptions.size} , ${subscriptions.toList().joinToString()}")
        // The list is copied, so later adds or removes do not change the batch being sent.
        return with(SubscriptionBatch("O-${batchCounter.getAndIncrement()}", subscriptions.toList())) {
            batches[id] = this
            toJson()
        }
    }

    /**
     * Called when a subscription response is received for a batch.
     * Assigns the confirmed ids to the subscriptions of that batch.
     */
    @Synchronized
    fun confirmSubscriptions(
        batchId: String,
        payloads: List<SubscriptionPayload>
    ) {
        // An unknown or already-confirmed batch id is ignored, so each batch is confirmed at most
        // once.
        val batch = (batches.remove(batchId) ?: return)

        if (batch.id != batchId) {
            return
        }

        // The count comes from the batch's subscription list, and ids are then assigned by position.
        // Payload i goes to batch subscription i.
        val success = TopicMapper.matchedCount(payloads, batch.subscriptions)

        repeat(success) {
            Log.i(Logger.logTag, "Add subscription, success: ${payloads[it].name}, id ${payloads[it].id}, at $it ")
            batch.subscriptions[it].assignId(payloads[it].id)
        }
    }

    @Synchronized
    fun addSubscription(subscriptionTopic: NrtsTopic) {
        // Topics are compared with equality, and at most one subscription is kept per topic.
        val topicExists = subscriptions.firstOrNull { it.topic == subscriptionTopic } != null
        if (topicExists) {
            Log.w(Logger.logTag, "We are already subscribed to topic $subscriptionTopic. This should NOT happen!")
            return
        }
        val sub = Subscription.create(subscriptionTopic)
        subscriptions.add(sub)
        with(SubscriptionBatch("O-${batchCounter.getAndIncrement()}", listOf(sub))) {
            batches[id] = this
            // The subscription and its pending batch are kept whatever onSubscribe returns.
            onSubscribe(toJson())
        }
    }

    /**
     * Finds one subscription with the given id or return null if it doesn't exist.
     */
    @Synchronized
    fun findSubscription(id: String) = subscriptions.firstOrNull { it.id == id }

    /**
     * Removes all subscriptions of the given topic.
     */
    @Synchronized
    fun removeSubscriptions(subscriptionTopic: NrtsTopic) {
        // Topics are matched by reference here, not by equality as in addSubscription.
        val toBeRemoved = subscriptions.filter {
            (it.topic === subscriptionTopic)
        }

        if (toBeRemoved.isEmpty()) {
            return
        }

        Log.i(Logger.logTag, "unsubscribe:: removing ${toBeRemoved.size} subscriptions of ${subscriptionTopic.name}.")
        // The server is told too, by an "unsubscribe" request with the removed topics.
        subscriptions.removeAll(toBeRemoved)
        onUnsubscribe(JsonConfig.createJson().encodeToString(TopicMapper.buildRequest("O-${batchCounter.getAndIncrement()}", toBeRemoved).copy(type = "unsubscribe")))
    }

    private companion object Logger : LogTag("nf_nrts_client_ClientSubscriptionManager")
}
