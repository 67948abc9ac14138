package com.netflix.mediaclient.ui.kids

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.Severed

/**
 * Whether the SDK runs in kids mode: the game is a kids game (the SDK configuration's KIDS_GAME
 * feature entitlement), or the current profile is a kids profile.
 */
class KidsConfigImpl(private val context: Context) {
    fun isKidsModeEnabled(): Boolean {
        val platform = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
        val kidsGame = platform?.getAgent(SdkConfigAgent::class.java)?.sdkConfig?.value?.ngpFeatureEntitlements?.entitlements.orEmpty()
            .any { it.namespace == Severed.KIDS_GAME && it.enabled == true }
        return kidsGame || platform?.getAgent(UserAgent::class.java)?.currentProfile?.isKidsProfile == true
    }
}
