/*
 * Keeps the current player subscribed to every NrtsTopic and relays incoming events to a
 * TopicEventListener. subscribe runs on the handler's own IO scope: under the lock it compares the
 * stored player id with the user agent's, tears down old subscriptions on a switch, asks the
 * NrtsAgent for one event flow per topic, then restarts event collection and a status-logging job.
 * collectEvents collects a snapshot of those flows in parallel and drops events that
 * TopicRegistry.update flags. Flows must be stored before collectEvents runs, because entries
 * added to the map later are not collected.
 */
package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.impl.JsonTopicParameters
import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.subscription.NrtsAgent
import com.netflix.mediaclient.service.nrts.subscription.SubscriptionRequest
import com.netflix.mediaclient.service.nrts.subscription.SubscriptionStatus
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * This is manager class for NRTS topic subscriptions.
 * It handles subscribing/unsubscribing from topics based on the current player profile.
 */
class SocialSubscriptionHandlerImpl(
    private val userAgent: UserAgent,
    private val listener: TopicEventListener,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialSubscriptionHandlerImpl"),
) : SocialSubscriptionHandler, NrtsAgent.SubscriptionHandler, CoroutineScope {
    /**
     * subscribed is reset only inside subscribe; calling unsubscribe directly nulls
     * subscribedPlayerId instead, so a later subscribe with player "p1" sees null != "p1" and
     * resubscribes.
     */
    private var subscribed = false
    private var subscribedPlayerId: String? = null

    private var statusJob: Job? = null

    private var eventsJob: Job? = null

    /**
     * Guards topicFlows writes and the subscription state; JVM monitors are reentrant, so the
     * nested synchronized blocks and the unsubscribe call made under it do not deadlock.
     */
    private val lock = Any()

    /**
     * Every enum entry's topic string, in declaration order; subscribe and unsubscribe both walk
     * this list.
     */
    private val topics = NrtsTopic.entries.map { it.topic }

    private val topicRegistry = TopicRegistry()

    private val topicFlows = ConcurrentHashMap<String, Flow<NrtsEvent>>()

    override fun collectEvents() {
        Log.d(
            TAG,
            "collectEvents alreadyOn: ${eventsJob != null}",
        )
        if (eventsJob != null) {
            return
        }

        // collectEvents is a member of this scope, so the job is a child of the handler's
        // SupervisorJob; cancelling it also cancels every per-topic async below.
        eventsJob =
            launch {
                // A copy is taken so that later map changes cannot affect the loop; an empty map
                // gives a job that finishes at once.
                val currentTopicFlows =
                    synchronized(lock) {
                        topicFlows.toMap()
                    }

                val jobs =
                    currentTopicFlows.map { (topic, flow) ->
                        async {
                            flow?.collect { event ->
                                Log.d(TAG, "Received event $event for topic $topic")
                                // Events the registry reports as redundant or outdated are not forwarded
                                if (!topicRegistry.update(topic, event)) {
                                    // Several asyncs run on IO threads at the same time, so the
                                    // listener can be called concurrently.
                                    listener.onTopicEvent(topic, event)
                                }
                            }
                        }
                    }

                // Keeps eventsJob active until every topic flow completes.
                jobs.awaitAll()
            }
    }

    override fun subscribe(source: String) {
        launch {
            synchronized(lock) {
            val currentPlayerId = userAgent.currentPlayerId

            // Subscribed with "p1" and now "p2": unsubscribe, then subscribe again; still "p1":
            // return early without touching anything.
            if (subscribed && subscribedPlayerId != currentPlayerId) {
                // Profile has switched - unsubscribe from old account and resubscribe
                Log.d(
                    TAG,
                    "Profile switch detected, resubscribing. Old: $subscribedPlayerId, New: $currentPlayerId",
                )
                unsubscribe()
                subscribed = false
            } else if (subscribed) {
                Log.d(TAG, "Already subscribed to Topics with same profile, skip source: $source")
                return@launch
            }
            Log.d(TAG, "Subscribe to Topics source: $source")

            // Clearing eventsJob here is what lets collectEvents below start again with the new
            // flows.
            eventsJob?.cancel()
            eventsJob = null
            statusJob?.cancel()
            statusJob = null

            // If any link in this chain is null, the cast throws and this coroutine ends before
            // subscribed is set.
            val nrtsAgent: NrtsAgent =
                NetflixPlatformProvider.netflixPlatformProperty
                    ?.AuthFailureError()
                    ?.getAgentByName(NrtsAgent.NAME) as NrtsAgent

            // With no current player, no flows are created but subscribed still becomes true, so a
            // later call with a null player again returns early.
            if (currentPlayerId != null) {
                subscribedPlayerId = currentPlayerId
                for (topic in topics) {
                    synchronized(lock) {
                        val request = createRequest(topic, currentPlayerId)
                        topicFlows[topic] = nrtsAgent.subscriptionWithNoReconnect(request)
                    }
                }
                topicRegistry.reset(topics)
            }

            subscribed = true

            collectEvents()

            if (statusJob == null) {
                // Qualified with the outer scope so the status job is a child of the handler
                // rather than of this subscribe coroutine.
                statusJob =
                    this@SocialSubscriptionHandlerImpl.launch {
                        nrtsAgent.subscriptionStatus().collect { value ->
                            when (value) {
                                is SubscriptionStatus.Success ->
                                    Log.d(
                                        TAG,
                                        "Subscription successful! topic: ${value.topic}",
                                    )
                                is SubscriptionStatus.Failure ->
                                    Log.d(
                                        TAG,
                                        "Subscription failed topic: ${value.topic}",
                                    )
                            }
                        }
                    }
            }
            }
        }
    }

    override fun unsubscribe() {
        Log.d(TAG, "Unsubscribing from topics, currentPlayerId: $subscribedPlayerId")

        eventsJob?.cancel()
        eventsJob = null

        val nrtsAgent: NrtsAgent =
            NetflixPlatformProvider.netflixPlatformProperty
                ?.AuthFailureError()
                ?.getAgentByName(NrtsAgent.NAME) as NrtsAgent

        // Only topics that still have a flow are sent to the agent, so a second call sends
        // nothing; statusJob is left running here.
        for (topic in topics) {
            synchronized(lock) {
                if (topicFlows.containsKey(topic)) {
                    nrtsAgent.unsubscribe(topic)
                    topicFlows.remove(topic)
                }
            }
        }

        subscribedPlayerId = null
    }

    private fun createRequest(
        topic: String,
        playerId: String,
    ): SubscriptionRequest {
        // The request body is the JSON object {"ucid": playerId}.
        val params = JSONObject()
        params.put("ucid", playerId)
        val body = JsonTopicParameters(params)
        return SubscriptionRequest(topic, body)
    }

    companion object {
        private const val TAG = "nf_socialSubscriptionHandler"
    }
}
