/*
 * Assembles the social repository from three platform agents, stopping with
 * "PLATFORM_NOT_INITIALIZED" when any is absent. It initializes SocialSdk and then builds
 * SocialRepoImpl from those agents.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.social.SocialSdk
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.c.SocialRepoImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object SocialRepoFactory {
    fun createSocialRepo(): SocialRepo {
        // Looked up by name, and the safe cast turns a wrong type into null so the first check
        // fails.
        val client = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgentByName("GameFeaturesAgent")
        val mClient = client as? GameFeaturesAgent
        // If the platform exists but lacks this agent, requireNotNull throws before the checks
        // below run.
        val sdkAppContext = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.let {
            requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        }
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.let {
            requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
        }
        check(mClient != null) { "PLATFORM_NOT_INITIALIZED" }
        check(sdkAppContext != null) { "PLATFORM_NOT_INITIALIZED" }
        check(userAgent != null) { "PLATFORM_NOT_INITIALIZED" }
        // Runs only after all three checks pass and before the repository is constructed.
        SocialSdk.initialize()
        return SocialRepoImpl(
            mClient.socialCollector.socialDataSource,
            sdkAppContext,
            userAgent
        )
    }
}
