package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/**
 * Listener for receiving NRTS topic events that are not processed by the [TopicRegistry].
 *
 * The [SocialSubscriptionHandlerImpl] forwards all incoming events to this callback unless they are
 * identified as redundant or outdated by the registry. Implementations must be thread-safe as this
 * can be called from background threads.
 */
interface TopicEventListener {
    /**
     * Called when a new event is received for an [NrtsTopic] and has not been processed by the [TopicRegistry].
     *
     * @param topic The NRTS topic string (e.g., [NrtsTopic.NRTS_TOPIC_BLOCKED]).
     * @param event The raw [NrtsEvent] data from the NRTS agent.
     */
    fun onTopicEvent(
        topic: String,
        event: NrtsEvent,
    )
}
