package com.netflix.games.social.ui.subscription

/**
 * This interface provides ways to subscribe to notification topics and process events on them
 */
interface SocialSubscriptionHandler {
    /**
     * Starts collecting events from subscribed topic flows
     */
    fun collectEvents()

    /**
     * Subscribes to all required NRTS topics
     * @param source The source of the subscription request for logging purposes
     */
    fun subscribe(source: String)

    /**
     * Unsubscribes from all NRTS topics
     */
    fun unsubscribe()
}
