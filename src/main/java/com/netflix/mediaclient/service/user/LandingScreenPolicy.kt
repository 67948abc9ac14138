package com.netflix.mediaclient.service.user

/** Whether a player with access lands on the discovery home or its profile gate first. */
interface DiscoveryConfig {
    fun isDiscoveryHomeEnabled(): Boolean

    fun isDiscoveryProfileGateEnabled(): Boolean
}

/** Where a signed-in player lands, as the SDK configuration says, until the game turns it off. */
interface LandingScreenPolicy : DiscoveryConfig {
    fun shouldShowDiscoveryHome(): Boolean

    fun shouldShowProfileGate(): Boolean

    fun disable()

    override fun isDiscoveryHomeEnabled(): Boolean = shouldShowDiscoveryHome()

    override fun isDiscoveryProfileGateEnabled(): Boolean = shouldShowProfileGate()
}
