package com.netflix.games.social.ui.subscription

import com.netflix.mediaclient.service.nrts.model.NrtsEvent

/**
 * Validates notifications for potential duplications
 */
internal class TopicRegistry {
    /**
     * Reset and reinitialize the registry. Used for initializing a new or resubscription to a topic
     */
    fun reset(topics: List<String>) =
        {
        }

    /**
     * This method is used to update the registry with notifications received from the contained topic.
     * The [key] is used to ensure that redundant or outdated notifications are not processed
     * Returns [false] if actual results should be processed, [true] if it's a redundant or outdated notification
     *
     * @param key the topic the notification was received on
     * @param element the value to be processed by the topic subscriber
     */
    fun update(
        key: String,
        element: NrtsEvent,
    ): Boolean = false
}
