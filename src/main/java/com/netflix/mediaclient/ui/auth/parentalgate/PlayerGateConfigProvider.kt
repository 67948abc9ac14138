package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** The parental gate's configuration, as the SDK configuration agent has it. */
class PlayerGateConfigProvider private constructor() {
    /** The gate's locations, tries and ages, or null when the game asks for no gate. */
    val config: PlayerGateConfig?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(SdkConfigAgent::class.java)?.playerGateConfig

    /** Whether the game asks for the gate at all. */
    fun isFeatureSupported(): Boolean = config?.locations?.isNotEmpty() == true

    fun isLocationEnabled(location: PlayerGateLocation): Boolean = config?.locations?.contains(location) == true

    companion object {
        private val provider = PlayerGateConfigProvider()

        @JvmStatic
        fun getPlayerGateConfigProvider(): PlayerGateConfigProvider = provider
    }
}
