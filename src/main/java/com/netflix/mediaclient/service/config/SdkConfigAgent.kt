package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * The SDK configuration agent (features, social modes, the game's trial), as far as the user
 * agent reads it. The configuration query that fills it is not in this build, and the platform
 * has no such agent: the user state asks it only for a registered guest.
 */
interface SdkConfigAgent : Agent {
    /** The game's trial for this player, or null when not known. */
    fun simpleArrayMapEquals(): NGP_GameTrialStatus?
}
