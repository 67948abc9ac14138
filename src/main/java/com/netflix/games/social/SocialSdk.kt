package com.netflix.games.social

import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

/** The social feature as a whole, which the social repository makes sure of before it is made. */
object SocialSdk {
    /**
     * Starts social for the signed-in player when the game-features agent's own start has not
     * (its start looks the identity agent up through the obfuscator's hidden class names).
     */
    fun initialize() {
        val agents = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError() ?: return
        val features = agents.getAgentByName("GameFeaturesAgent") as? GameFeaturesAgent ?: return
        val userAgent = agents.getAgent(UserAgent::class.java) ?: return
        val sdkConfigAgent = agents.getAgent(SdkConfigAgent::class.java) ?: return
        if (features.socialCollector.userAgent == null) {
            features.initializeSocial(userAgent, sdkConfigAgent)
        }
    }
}
