/*
 * Chooses between discovery home and the profile gate from the SDK config's landingScreen value,
 * with a shared off switch. The supplied check runs only once, on the first call to any of the
 * three methods.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.LandingScreen
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.concurrent.atomic.AtomicBoolean

class DefaultLandingScreenPolicy(
    private val sdkConfigAgent: SdkConfigAgent,
    function: () -> Boolean
) : LandingScreenPolicy {
    // Starts set when the supplied check returns false; once set, both checks report false
    private val disabled = lazy { createFlag(function) }

    private fun createFlag(
        function: () -> Boolean
    ) = AtomicBoolean(!function())

    override fun shouldShowDiscoveryHome(): Boolean {
        return if (disabled.value.get()) false else sdkConfigAgent.landingScreen == LandingScreen.DISCOVERY_HOME
    }

    override fun shouldShowProfileGate(): Boolean {
        return if (disabled.value.get()) false else sdkConfigAgent.landingScreen == LandingScreen.PROFILE_GATE
    }

    /**
     * Reading disabled.value creates the lazy flag first, so the supplied check still runs once
     * before being overridden.
     */
    override fun disable() {
        disabled.value.set(true)
    }

}
