package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK configuration agent: the configuration of the SDK for this game and player (features,
 * social modes, the parental gate, where a player lands, the sign-up's copy action) and the game's
 * trial for this player, fetched when the platform starts and again on the triggers of
 * [refreshConfig].
 */
interface SdkConfigAgent : Agent {
    /** The configuration as last fetched (null before the first answer). */
    val sdkConfig: StateFlow<ConfigModels.NgpSdkConfig?>

    /** The game as the platform knows it for this player (null before the first answer). */
    val currentPlatformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame?

    /** The game's trial for this player; NONE while not known. */
    val gameTrialStatus: NGP_GameTrialStatus

    /** Where a signed-in player lands, or null when the configuration does not say. */
    val landingScreen: LandingScreen?

    /** How the sign-up's link is offered (copied, opened in a web view, or not at all). */
    val device: Device?

    /** How often the sign-up screen refreshes the account, or null for its default. */
    val profileRefreshIntervalSeconds: Long?

    /** The parental gate's configuration, or null when the game does not ask for one. */
    val playerGateConfig: PlayerGateConfig?

    /** Whether a guest's progress can be merged into a member's (or is transferred). */
    val guestTransferExperience: ExceptionOccurred?

    /** Whether the cross-app store of the device ID is not to be used. */
    fun isNgpStoreDisabled(): Boolean

    /** Fetches the configuration and the current platform game again. */
    suspend fun refreshConfig(trigger: ConfigRefreshTrigger)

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
