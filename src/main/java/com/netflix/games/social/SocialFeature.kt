package com.netflix.games.social

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Whether the game has the social features: the SDK configuration turns them on. */
object SocialFeature {
    fun isEnabled(): Boolean = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
        ?.getAgent(SdkConfigAgent::class.java)?.isSocialFeatureEnabled() == true
}
