/*
 * Connects a websocket to NRTS topic subscriptions. It registers itself as the socket's listener,
 * keeps topics in a SubscriptionStore and forwards socket traffic to the NrtsCallback. start()
 * must run first, so that open, close and message events reach this class. A request for all
 * stored topics goes out right away if the socket is already ready, and again on each onOpen. The
 * connected flag is written only by onOpen and onClose.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.Loggable
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.NrtsCallback
import com.netflix.mediaclient.service.nrts.impl.NrtsConfig
import com.netflix.mediaclient.service.nrts.impl.NrtsSocket
import com.netflix.mediaclient.service.nrts.impl.messages.CommandHandlers
import com.netflix.mediaclient.service.nrts.impl.messages.SubscriptionResponse
import com.netflix.mediaclient.service.nrts.impl.util.ErrorReporter
import com.netflix.mediaclient.service.websocket.WebSocketClient
import com.netflix.mediaclient.service.websocket.WebSocketListener

/**
 * Realtime Subscription client (NRTS)
 */
class NrtsClient(private val socket: NrtsSocket,
                 private val config: NrtsConfig,
                 private val callback: NrtsCallback) :
    WebSocketListener, SubscriptionManager, NrtsConnection {

    /**
     * Stays false until the first onOpen, even when the socket was already ready at start().
     */
    private var connected = false
    /**
     * Both senders given to the store write straight to the same socket.
     */
    private val store = SubscriptionStore(::sendSubscriptionRequest, ::send)

    private val handlers = CommandHandlers(this, ErrorReporter)

    private fun sendSubscriptionRequest(topics: String): Boolean {
        return socket.send(topics)
    }

    private fun subscribeToTopics() {
        val topicsToSubscribe = store.createRequestForAll()
        Log.debug(logTag, "subscribeToTopics: $topicsToSubscribe")
        if (topicsToSubscribe != null) {
            socket.send(topicsToSubscribe)
        }
    }

    override fun start() {
        Log.debug(logTag, "start: NRTS ")
        socket.setListener(this)
        // If the socket is not ready yet, subscribing waits for onOpen.
        if (socket.isReady()) {
            Log.debug(logTag, "start: websocket is ready, subscribe to get devices")
            subscribeToTopics()
        }
    }

    override fun isEnabled(): Boolean {
        return config.isEnabled()
    }

    override fun onOpen(value: WebSocketClient.OpenInfo) {
        Log.debug(logTag, "onOpen:: $value")
        // Set before the callback, so isConnected() already returns true inside
        // onConnectionChanged.
        connected = true
        callback.onConnectionChanged(true)
        subscribeToTopics()
    }

    override fun subscribe(value: NrtsTopic) {
        store.addSubscription(value)
    }

    override fun getSubscription(subscriptionTopic: String): Subscription? {
        return store.findSubscription(subscriptionTopic)
    }

    /**
     * The response's items are confirmed in the store before any lookup. Each item whose id maps
     * to a stored subscription then goes to the callback under that subscription's topic. Items
     * with a null or unknown id are dropped without notice.
     */
    override fun onSubscriptionUpdate(update: SubscriptionResponse) {
        // handle the subscription
        store.confirmSubscriptions(update.request, update.items)

        // send out each message that was published on that topic
        update.items.forEach {  tt ->
            val subscription = tt.id?.let {
                store.findSubscription(it)
            }

            subscription?.topic?.let {
                callback.onTopicUpdate(it, tt.payload)
            }
        }
    }

    override fun onEvents(items: List<NrtsEvent>) {
        items.forEach { event ->
            callback.onEvent(event)
        }
    }

    override fun onClose() {
        // Cleared before the callback, so onConnectionChanged receives false.
        this.connected = false
        Log.debug(logTag, "onClose:: $connected")
        callback.onConnectionChanged(connected)
    }

    /**
     * Returns true whenever a handler exists for the topic, even if its action throws, because the
     * error is only logged. Returns false when no handler matches.
     */
    override fun handleCommand(subscriptionTopic: String): Boolean {
        // execute lambda, if present
        handlers.find(subscriptionTopic)?.let { action ->
            try {
                action.execute()
            } catch (e: Throwable) {
                val entry = LogEntry()
                entry.message = "Failed to execute ${action.name}"
                entry.throwable = e
                // Uses this client's tag when the entry carries none.
                val tag = entry.tag ?: logTag
                val throwable = entry.throwable
                val message = entry.message
                // Logs the exception if one is present, otherwise the message alone; with neither,
                // nothing is logged.
                if (throwable != null) {
                    Log.error(tag, throwable, message)
                } else if (message != null) {
                    Log.error(tag, message)
                }
            }

            return true
        }

        return false.also {
            Log.debug(logTag, " Not handling: $subscriptionTopic")
        }
    }

    override fun unsubscribe(value: NrtsTopic) {
        store.removeSubscriptions(value)
    }

    /**
     * The result is whatever the socket's send returns.
     */
    fun send(topic: String): Boolean {
        return socket.send(topic)
    }

    override fun isConnected(): Boolean {
        return connected
    }

    private companion object : Loggable("nf_nrts_client")
}
