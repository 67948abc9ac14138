package com.netflix.games.discovery.uiInfra.controller

import com.netflix.games.AppContextHolder
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The discovery home's part of the game features: once the game features agent has the platform's
 * user agent, it hands it here, and the discovery repository sends its page requests through it.
 */
class DiscoveryUiController {

    fun initialize(userAgent: UserAgent) {
        AppContextHolder.appContext = userAgent.clientContext.context.applicationContext
        Companion.userAgent = userAgent
    }

    companion object {
        /** Null until the game features agent has initialized the controller. */
        @Volatile
        var userAgent: UserAgent? = null
            private set
    }
}
