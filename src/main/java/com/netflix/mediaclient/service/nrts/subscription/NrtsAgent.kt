/*
 * A feature's topic is held twice: by name in the subscriptions map, which owns the event flow,
 * and as the same NrtsTopic instance in SubscriptionStore, which builds and sends the subscribe
 * and unsubscribe JSON through send. After that, socket callbacks drive everything. onConnected
 * resends every topic, and onMessage hands the text to the handler factory, which calls back into
 * findSubscription, publish and onSubscribeResponse. Nothing is sent before onInitialize creates
 * the bridge.
 */
package com.netflix.mediaclient.service.nrts.subscription

import android.os.Handler
import android.os.Looper
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.nrts.impl.NrtsSubscription
import com.netflix.mediaclient.service.nrts.impl.client.Subscription
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionStore
import com.netflix.mediaclient.service.nrts.impl.event.NrtsMessageHandlerFactory
import com.netflix.mediaclient.service.nrts.impl.event.SubscribeResponseData
import com.netflix.mediaclient.service.nrts.impl.logging.NrtsLogger
import com.netflix.mediaclient.service.nrts.impl.protocol.SubscriptionPayload
import com.netflix.mediaclient.service.nrts.impl.repository.NrtsSubscriptionRepository
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import com.netflix.mediaclient.service.deviceauth.DeviceAuthProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.WebSocketConnection
import com.netflix.mediaclient.service.websocket.WebsocketBridgeImpl
import com.netflix.mediaclient.service.websocket.WebsocketBridgeListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The platform's real-time subscriptions (NRTS) over the SDK's websocket: a feature subscribes to
 * a topic and collects its events. The topics are sent in subscribe batches (SubscriptionStore)
 * when asked and again each time the socket is (re)authenticated; the server's messages are
 * handled by NrtsMessageHandlerFactory, which confirms the subscriptions and hands each topic's
 * data here to go out on its flow.
 */
class NrtsAgent(
    platformContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(platformContext, dependencies, clLogger, Dispatchers.IO), WebsocketBridgeListener, NrtsSubscriptionRepository {
    /** A feature that subscribes through this agent. */
    interface SubscriptionHandler

    override fun getName(): String = NAME

    /**
     * This is null until onInitialize, so until then send returns false and the store's requests
     * are lost; the subscriptions are still kept and go out with the next onConnected.
     */
    @Volatile
    private var bridge: WebsocketBridgeImpl? = null
    /**
     * Subscribe and unsubscribe requests both go out as plain socket text, and the store ignores
     * send's result.
     */
    private val store = SubscriptionStore(::send, ::send)
    private val subscriptions = ConcurrentHashMap<String, NrtsSubscription>()
    /**
     * This flow has no replay, so a status emitted while nobody collects is lost, and tryEmit
     * drops one when 64 already wait.
     */
    private val statuses = MutableSharedFlow<SubscriptionStatus>(extraBufferCapacity = 64)
    private val handlers = NrtsMessageHandlerFactory(this, NrtsLogger)

    override fun onInitialize() {
        // If an agent is missing, checkNotNull throws IllegalStateException, so initialization
        // fails before any bridge exists.
        val userAgent = checkNotNull(agentContext.getAgent(UserAgent::class.java)) { "No user agent" }
        bridge = WebsocketBridgeImpl(
            appContext,
            Handler(Looper.getMainLooper()),
            checkNotNull(agentContext.getAgent(DeviceAuthProvider::class.java)) { "No device authentication" }.getEsn().getEsn(),
            userAgent,
            MslClient(userAgent.mSLUserCredentialRegistry) { null },
            agentContext.appLifecycle,
            this,
        ).also { it.start() }
        onInitComplete(CommonStatus.ok)
    }

    private fun send(message: String): Boolean = bridge?.sendMessage(message) ?: false

    /** Subscribes to [request]'s topic (replacing an earlier subscription of it); its events come on the flow. */
    fun subscriptionWithNoReconnect(request: SubscriptionRequest): Flow<NrtsEvent> {
        // This removes an earlier subscription of the same name from the store and the server;
        // otherwise addSubscription, which refuses an equal topic, would skip the new one.
        unsubscribe(request.topic)
        val topic = NrtsTopic(request.topic, request.parameters)
        val flow = MutableSharedFlow<NrtsEvent>(extraBufferCapacity = 64)
        // This same topic instance goes to the store, whose removeSubscriptions matches by
        // reference, so unsubscribe passes this instance back.
        subscriptions[request.topic] = NrtsSubscription(topic, flow, Job())
        store.addSubscription(topic)
        return flow
    }

    /** How the server answered each subscription. */
    fun subscriptionStatus(): Flow<SubscriptionStatus> = statuses

    fun unsubscribe(topic: String) {
        subscriptions.remove(topic)?.let {
            it.countJob.cancel()
            store.removeSubscriptions(it.topic)
        }
    }

    override fun onConnected(state: WebSocketConnection.ConnectionState) {
        Log.d(TAG, "connected, subscribing again")
        // With no subscriptions, createRequestForAll returns null and nothing is sent. It also
        // clears pending batches, so replies to batches sent before the reconnect are ignored.
        store.createRequestForAll()?.let { send(it) }
    }

    override fun onMessage(text: String) {
        handlers.createHandler(text)?.handle()
    }

    override fun onDisconnected() = Unit

    override fun keepOpenInBackground(): Boolean = false

    override fun findSubscription(id: String): Subscription? = store.findSubscription(id)

    @Suppress("UNCHECKED_CAST")
    override fun publish(events: List<NrtsEvent>) {
        // Events reach the flow for their topic's name; Received events and names with no
        // subscription are dropped.
        for (event in events) {
            val topic = when (event) {
                is NrtsEvent.Data -> event.topic
                is NrtsEvent.Unsubscribe -> event.topic
                is NrtsEvent.Received -> continue
            }
            (subscriptions[topic.name]?.flow as MutableSharedFlow<NrtsEvent>?)?.tryEmit(event)
        }
    }

    override fun onSubscribeResponse(response: SubscribeResponseData) {
        // Each topic becomes a payload named by the operation ID, and confirmSubscriptions assigns
        // the ids by position. Only after that can findSubscription below resolve a topic by its
        // new id.
        store.confirmSubscriptions(response.operationId, response.topics.map { SubscriptionPayload(response.operationId, it.subscriptionId) })
        for (topic in response.topics) {
            // For example, in batch O-3, a topic with no subscriptionId, or with an id the store
            // does not hold, yields Failure("O-3").
            val name = topic.subscriptionId?.let { store.findSubscription(it) }?.topic?.name
            statuses.tryEmit(
                if (topic.success && name != null) SubscriptionStatus.Success(name) else SubscriptionStatus.Failure(name ?: response.operationId),
            )
        }
    }

    companion object {
        const val NAME = "NrtsAgent"
        private const val TAG = "nf_nrts_agent"
    }
}
