package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow

/**
 * The SDK configuration agent (features, social modes, the game's trial), as far as the user
 * agent and the game-features agent read it. The configuration query that fills it is not in this
 * build, and the platform has no such agent: the user state asks it only for a registered guest.
 */
interface SdkConfigAgent : Agent {
    /** The game's trial for this player, or null when not known. */
    fun simpleArrayMapEquals(): NGP_GameTrialStatus?

    /** How social is shown, as the configuration says now. */
    fun getUiMode(): SocialUiMode

    /** Which social features are on, as the configuration says now. */
    fun getSocialFeatureFlags(): SocialFeatureFlags

    fun getSocialUiSettings(): SocialUiSettings

    /** Whether the configuration turns social on. */
    fun isSocialFeatureEnabled(): Boolean

    /** Each configuration's social UI mode, feature flags and social switch, as they are fetched. */
    fun uiModeFlow(): Flow<SocialUiMode>

    fun socialFeatureFlagsFlow(): Flow<SocialFeatureFlags>

    fun socialFeatureEnabledFlow(): Flow<Boolean>

    /** The ID of the game this SDK runs in (ngpCurrentPlatformGame), or null while it is not known. */
    suspend fun fetchCurrentPlatformGame(): Int?
}
