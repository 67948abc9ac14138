/*
 * Fetches the SDK configuration and the current platform game over the network agent's GraphQL
 * client and exposes them to other agents. The configuration sits in one StateFlow: the property
 * getters read its current value, the social flows follow its non-null values, and the social
 * snapshot getters run those same flows once on the current value. The game sits in a volatile
 * field that only a successful fetch replaces. doInit launches the first fetch, then registers the
 * user listener, then reports the agent ready.
 */
package com.netflix.mediaclient.service.config

import android.app.ActivityManager
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseServiceAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.ConfigModels
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.WebViewConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The platform's SDK configuration agent. Once the network is ready it fetches the SDK
 * configuration (ngpSdkConfig, for this device) and the current platform game (its trial for the
 * player), and is ready when both have answered (or failed: the values then stay unknown); it
 * fetches them again when a player signs in or changes profile, and on [refreshConfig].
 */
class SdkConfigAgentImpl(clientContext: PlatformClientContext, dependencies: Array<String>) :
    BaseServiceAgent(clientContext, dependencies), SdkConfigAgent, CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and IO suits the
     * blocking network fetches.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Null until the first successful answer; a failed later fetch keeps the last value.
     */
    private val config = MutableStateFlow<ConfigModels.NgpSdkConfig?>(null)

    /**
     * Volatile because an IO coroutine writes it while any thread may read it.
     */
    @Volatile
    override var currentPlatformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame? = null
        private set

    override fun getName(): String = NAME

    override fun doInit() {
        launch {
            refreshConfig(ConfigRefreshTrigger.Start)
            // This runs only after the first fetch, and is skipped when the platform has no user
            // agent.
            serviceProvider.getAgent(UserAgent::class.java)?.addListener(SocialUserListener(this@SdkConfigAgentImpl))
            // refreshConfig catches its own fetch failures, so the agent reports ok even when both
            // fetches failed.
            setStatus(CommonStatus.ok)
        }
    }

    override val sdkConfig: StateFlow<ConfigModels.NgpSdkConfig?> get() = config

    /**
     * NONE both when no game is known and when the game carries no sign-up trial.
     */
    override val gameTrialStatus: NGP_GameTrialStatus
        get() = currentPlatformGame?.ngpSignupConfig?.gameTrialStatus ?: NGP_GameTrialStatus.NONE

    override val landingScreen: LandingScreen? get() = config.value?.ngpPostLoginNavigation

    override val device: Device? get() = config.value?.androidSdkConfig?.signupCopyAction

    override val profileRefreshIntervalSeconds: Long? get() = config.value?.androidSdkConfig?.signupAccountRefreshRate?.toLong()

    /**
     * All or nothing: if the age gate, the failure limit, or either age is missing, the non-local
     * returns make the whole getter null. Missing locations become an empty list, so 3 failures
     * and ages 13 to 17 with no locations still give a config.
     */
    override val playerGateConfig: PlayerGateConfig?
        get() = config.value?.ngpPlayerGateConfig?.let { gate ->
            val ages = gate.playerAgeGate ?: return null
            PlayerGateConfig(
                gate.gateLocations.orEmpty(),
                gate.maximumGateFailures ?: return null,
                PlayerAgeGate(ages.minimumAllowedAgeYears ?: return null, ages.maximumAllowedAgeYears ?: return null),
            )
        }

    override val guestTransferExperience: ExceptionOccurred? get() = config.value?.guestTransferExperience

    /**
     * With no configuration or no flag this is false, so the store stays in use.
     */
    override fun isNgpStoreDisabled(): Boolean = config.value?.androidSdkConfig?.isDeviceIdTokenDisabled == true

    override suspend fun refreshConfig(trigger: ConfigRefreshTrigger) {
        Log.debug(TAG, "Fetching the SDK configuration: $trigger")
        try {
            // A reply without data leaves the previous configuration in place. An equal new value
            // does not re-emit, because StateFlow drops equal values.
            graphQl().execute(NgpSdkConfigQuery(deviceParams())).data?.let { config.value = it.root.ngpSdkConfig }
        } catch (e: Exception) {
            Log.error(TAG, e, "Failed to fetch the SDK configuration")
        }
        // This is outside the try, so the game is fetched even when the configuration fetch
        // failed.
        fetchCurrentPlatformGame()
    }

    override suspend fun fetchCurrentPlatformGame(): Int? {
        try {
            graphQl().execute(CurrentPlatformGameQuery()).data?.ngpCurrentPlatformGame?.let { currentPlatformGame = it }
        } catch (e: Exception) {
            Log.error(TAG, e, "Failed to fetch the current platform game")
        }
        // After a failed fetch this still returns the id from an earlier success. It is null only
        // if no fetch has succeeded yet.
        return currentPlatformGame?.game?.gameId
    }

    /**
     * Dropping nulls means the social flows emit nothing before the first configuration.
     */
    private val configs get() = config.filterNotNull()

    override fun uiModeFlow(): Flow<SocialUiMode> = SocialModeFlow(configs)

    override fun socialFeatureFlagsFlow(): Flow<SocialFeatureFlags> = FeatureFlagsFlow(configs)

    override fun socialFeatureEnabledFlow(): Flow<Boolean> = SocialEnabledFlow(configs)

    /** The social values of the configuration fetched last (the defaults before one came). */
    private fun <T> now(flow: (Flow<ConfigModels.NgpSdkConfig>) -> Flow<T>, default: T): T =
        config.value?.let { runBlocking { flow(flowOf(it)).first() } } ?: default

    /**
     * Before any configuration this gives NONE. After one, it wraps the current value in a
     * one-element flow, maps it with the same mapping as uiModeFlow, and blocks the caller until
     * the first result.
     */
    override fun getUiMode(): SocialUiMode = now(::SocialModeFlow, SocialUiMode.NONE)

    override fun getSocialFeatureFlags(): SocialFeatureFlags = now(::FeatureFlagsFlow, SocialFeatureFlags())

    override fun isSocialFeatureEnabled(): Boolean = now(::SocialEnabledFlow, false)

    /** The social web view's timeouts: its setup, its reset (a view's setup) and a view's loading. */
    override fun getSocialUiSettings(): SocialUiSettings =
        config.value?.androidSdkConfig?.webViewConfig?.let {
            // A missing webViewConfig falls back to the default settings.
            SocialUiSettings(WebViewConfig(it.backgroundSetupTimeout.toLong(), it.openViewSetupTimeout.toLong(), it.openViewTimeout.toLong()))
        } ?: SocialUiSettings()

    // Without a server (no api_base_url setting) nothing is sent: the client fails at once.
    private fun graphQl() = serviceProvider.getAgent(NetworkAgent::class.java)!!.getGraphQlClient()

    /** What the device is, as the configuration is chosen for it. */
    private fun deviceParams(): ShowParentalGate {
        // getMemoryInfo fills the object in place. Without the service, totalMem stays 0 and 0 MB
        // is sent; 4294967296 bytes give 4096.
        val memory = ActivityManager.MemoryInfo().also { appContext.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it) }
        return ShowParentalGate(Optional.present(TimingEventArgs(
            memoryInMB = Optional.present((memory.totalMem / (1024 * 1024)).toInt()),
            manufacturer = Optional.present(Build.MANUFACTURER),
            modelName = Optional.present(Build.MODEL),
            osApi = Optional.present(Build.VERSION.SDK_INT),
        )))
    }

    companion object {
        /**
         * getName returns this, and other agents list it as a dependency.
         */
        const val NAME = "SdkConfigAgent"
        private const val TAG = "nf_config_agent"
    }
}
