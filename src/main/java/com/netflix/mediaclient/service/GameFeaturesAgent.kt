/*
 * Starts the game feature controllers (achievements, discovery UI, player identity, social UI and
 * SDK notifications) once the user, config and identity agents are found, and keeps the social
 * UI's mode, feature flags and settings in step with config. onInitialize runs on the IO
 * dispatcher and looks up the agents in parallel. It then resolves the social configuration
 * through setSocialFeatureEnabled, starts each controller in its own async job, awaits them, and
 * reports ok to onInitComplete even after a caught Exception. The cached uiMode, featureFlags,
 * socialUiSettings and socialFeatureLock are shared by the init path, initializeSocial and the
 * flow collectors, and each resolve rewrites them. Local app config keys can override the values
 * that SdkConfigAgent supplies. When social is off at start, collectors wait for the first
 * confirmed enable and then start social, and notifications when those are configured, once.
 */
package com.netflix.mediaclient.service

import android.graphics.ImageFormat
import android.text.TextUtils
import android.widget.ExpandableListView
import com.netflix.games.cl.ClLogger
import com.netflix.games.client.GamesClient
import com.netflix.games.discovery.uiInfra.controller.DiscoveryUiController
import com.netflix.games.progression.achievements.AchievementsManager
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.decoder.ClassDecoder
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConfigUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.agent.IdentityAgent
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityManager
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationConfig
import com.netflix.nfgsdk.internal.sdknotification.controller.SdkNotificationController
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class GameFeaturesAgent(
    platformContext: PlatformClientContext,
    startList: List<String>,
    clLogger: ClLogger,
) : ServiceAgent(platformContext, startList, clLogger) {

    // Services
    private val metricsDiff = GamesClient(platformContext.context)
    /**
     * The achievements manager and the social controller are built with the same GamesClient
     * instance.
     */
    val achievementsMetric = AchievementsManager(platformContext.context, metricsDiff)
    val socialCollector = SocialUiController(
        platformContext.context,
        metricsDiff
    )
    val uiInfraSet = DiscoveryUiController()

    val playerIdentity = PlayerIdentityManager(platformContext.context)
    /**
     * Built only on first access, which happens only when SdkNotificationConfig is enabled and
     * init gets past awaitAll.
     */
    private val sdkNotification by lazy {
        val androidContext = platformContext.context
        SdkNotificationController(androidContext)
    }

    override fun getName(): String = "GameFeaturesAgent"

    /**
     * Whether social is enabled; only setSocialFeatureEnabled writes it, and social init and
     * notification init read it.
     */
    private var socialFeatureLock = AtomicBoolean(false)

    // Cached UI configuration, updated from the SdkConfigAgent flows
    private var uiMode = SocialUiMode.NONE
    /**
     * These defaults hold until the first setSocialFeatureEnabled call or flow emission replaces
     * them.
     */
    private var featureFlags = SocialFeatureFlags()
    private var socialUiSettings = SocialUiSettings()

    // Launches game features initialization once the required agents are available
    override fun onInitialize() {
        // The whole init runs in this coroutine, and onInitComplete follows the try block, so
        // completion is always reported.
        launch(Dispatchers.IO) {
            try {
                Log.debug(TAG, "Init game features")
                // coroutineScope waits for every async child; if one fails, the others are
                // cancelled and the exception reaches the catch below.
                coroutineScope {
                    // A missing agent makes requireNotNull throw, which fails the scope, so no
                    // feature is started.
                    val userAgentJob = async { requireNotNull(agentContext.getAgent(UserAgent::class.java)) }
                    val sdkConfigAgentJob =
                        async { requireNotNull(agentContext.getAgent(SdkConfigAgent::class.java)) }
                    // The identity agent's class is one of the obfuscator's hidden names, which
                    // decode to nothing here (README): its failed lookup leaves only the player
                    // identity manager unstarted, and the other features start without it.
                    val identityAgentJob =
                        async {
                            // runCatching catches anything thrown by the lookup, the cast or
                            // requireNotNull, so this job yields null rather than failing the
                            // scope.
                            runCatching {
                                requireNotNull(
                                    agentContext.getAgent(
                                        ClassDecoder.decode(
                                            TextUtils.indexOf("", "", 0) + 45,
                                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                            269 - ImageFormat.getBitsPerPixel(0),
                                        ) as Class<ServiceAgent>
                                    )
                                )
                            }.onFailure { Log.error(TAG, it, "No identity agent") }.getOrNull()
                        }

                    // All three lookups are already running concurrently, so the order of these
                    // awaits does not change the total wait.
                    val userAgent = userAgentJob.await()
                    val identityAgent = identityAgentJob.await()
                    val sdkConfigAgent = sdkConfigAgentJob.await()

                    // This must run before the lock is read below and before the cached values are
                    // passed on, so social starts with resolved config.
                    sdkConfigAgent.setSocialFeatureEnabled()

                    // The controller start jobs are collected here so they can all be awaited at
                    // once.
                    val initCompositeJobs = mutableListOf<Deferred<Unit>>()
                    initCompositeJobs.add(async { achievementsMetric.initialize(userAgent) })
                    initCompositeJobs.add(async { uiInfraSet.initialize(userAgent) })
                    if (identityAgent != null) {
                        initCompositeJobs.add(
                            async { playerIdentity.initialize(userAgent, identityAgent as IdentityAgent) }
                        )
                    }
                    // This snapshot feeds the initial social start and decides whether the
                    // deferred observers are registered.
                    val isValid = socialFeatureLock.get()
                    initCompositeJobs.add(
                        async {
                            socialCollector.initialize(
                                "init",
                                userAgent,
                                isValid,
                                uiMode,
                                sdkConfigAgent,
                                featureFlags,
                                socialUiSettings
                            )
                        }
                    )
                    // When social is off at start, social is started again later, once the enabled
                    // flow and a re-resolve both report true.
                    if (!isValid) {
                        sdkConfigAgent.observeSocialFeatureEnabled {
                            socialCollector.initialize(
                                "Social-enabled (deferred)",
                                userAgent,
                                socialFeatureLock.get(),
                                uiMode,
                                sdkConfigAgent,
                                featureFlags,
                                socialUiSettings
                            )
                        }
                    }
                    // These collectors run in the agent's own scope rather than the
                    // coroutineScope, so init does not wait on them and they keep running after
                    // it.
                    sdkConfigAgent.observeFeatureFlags()
                    sdkConfigAgent.observeUiMode()
                    // awaitAll rethrows the first failure, which lands in the catch and skips
                    // notification setup.
                    initCompositeJobs.awaitAll()
                    // The notification controller receives the games menu button info provider and
                    // whatever the lock holds at that moment.
                    if (SdkNotificationConfig.isEnabled()) {
                        initCompositeJobs += async {
                            sdkNotification.initialize(
                                userAgent,
                                getClientContext()
                                    .getServices()
                                    .getGamesMenuButtonInfoProvider(),
                                socialFeatureLock.get()
                            )
                        }
                        // This is the notification counterpart of the deferred social start and
                        // uses the same init-time snapshot.
                        if (!isValid) {
                            sdkConfigAgent.observeSocialFeatureEnabled {
                                sdkNotification.onSocialFeatureEnabled(
                                    "Social-enabled (deferred)",
                                    socialFeatureLock.get()
                                )
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // The exception is logged and not rethrown, so a failed feature init still ends in
                // CommonStatus.ok.
                Log.error(TAG, exception, "Game features init failed")
            }
            onInitComplete(CommonStatus.ok)
        }
    }

    /**
     * Starts social for the player with the configuration as it is now, when the agent's own
     * start has not (SocialSdk asks this of it before a social repository is made).
     */
    fun initializeSocial(userAgent: UserAgent, sdkConfigAgent: SdkConfigAgent) {
        // Config is re-resolved first so that the lock and the cached values are current; no
        // observers are registered here.
        sdkConfigAgent.setSocialFeatureEnabled()
        socialCollector.initialize(
            "SocialSdk",
            userAgent,
            socialFeatureLock.get(),
            uiMode,
            sdkConfigAgent,
            featureFlags,
            socialUiSettings
        )
    }

    // Resolves feature flags from config keys; a key set to true enables the feature,
    // otherwise the given default is used
    private fun resolveFeatureFlags(defaultFlags: SocialFeatureFlags) {
        // Each key can only turn a flag on: "true" or "TRUE" gives FeatureFlag(true), while
        // "false", any other text or a missing key keeps the default's flag.
        featureFlags =
            SocialFeatureFlags(
                blocking =
                    ConfigUtils.getString(
                        appContext,
                        CO_ENABLE_SOCIAL_FEATURE_BLOCKING_APP_CONFIG,
                        null,
                    )
                        ?.takeIf { it.toBoolean() }
                        ?.let { FeatureFlag(true) }
                        ?: defaultFlags.blocking,
                friends =
                    ConfigUtils.getString(
                        appContext,
                        CO_ENABLE_SOCIAL_FEATURE_FRIENDS_APP_CONFIG,
                        null,
                    )
                        ?.takeIf { it.toBoolean() }
                        ?.let { FeatureFlag(true) }
                        ?: defaultFlags.friends,
                reporting =
                    ConfigUtils.getString(
                        appContext,
                        CO_ENABLE_SOCIAL_FEATURE_REPORTING_APP_CONFIG,
                        null,
                    )
                        ?.takeIf { it.toBoolean() }
                        ?.let { FeatureFlag(true) }
                        ?: defaultFlags.reporting,
                settings =
                    ConfigUtils.getString(
                        appContext,
                        CO_ENABLE_SOCIAL_FEATURE_SETTINGS_APP_CONFIG,
                        null,
                    )
                        ?.takeIf { it.toBoolean() }
                        ?.let { FeatureFlag(true) }
                        ?: defaultFlags.settings,
            )
    }

    // Resolves the UI mode from its config key with fallback to the given default
    private fun resolveUiMode(defaultUiMode: SocialUiMode) {
        // "true" selects WEBVIEW, and "false" or a missing key keeps the default, so config can
        // switch to WEBVIEW but can never force another mode.
        uiMode = ConfigUtils.getString(
            appContext,
            CO_ENABLE_WEBVIEW_UI_EXPERIENCE_APP_CONFIG,
            null,
        )
            ?.toBoolean()
            ?.let { if (it) SocialUiMode.WEBVIEW else defaultUiMode }
            ?: defaultUiMode
    }

    // Re-resolves the UI configuration and returns whether the social feature is enabled;
    // the config key wins over the agent's value, which can only turn the feature on
    private fun SdkConfigAgent.setSocialFeatureEnabled(): Boolean {
        Log.debug(
            TAG,
            "setSocialFeatureEnabled: init: " + socialFeatureLock.get(),
        )
        // Mode, flags and settings are refreshed before the enabled check, so they update even
        // when the key decides the result early.
        resolveUiMode(getUiMode())
        resolveFeatureFlags(getSocialFeatureFlags())
        socialUiSettings = getSocialUiSettings()
        val enabledConfig =
            ConfigUtils.getString(
                this@GameFeaturesAgent.appContext,
                CO_ENABLE_SOCIAL_FEATURE_ENABLE_APP_CONFIG,
                null,
            )
        Log.debug(TAG, "setSocialFeatureEnabled: $enabledConfig")
        // A present key wins both ways; for example, "false" sets the lock to false even if it was
        // true or the agent reports social enabled.
        if (enabledConfig != null) {
            socialFeatureLock.set(enabledConfig.toBoolean())
            return socialFeatureLock.get()
        }
        Log.debug(
            TAG,
            "setSocialFeatureEnabled: " + socialFeatureLock.get(),
        )
        // Without the key, the lock never goes back from true to false; the agent is asked only
        // while the lock is still false.
        if (!socialFeatureLock.get()) {
            socialFeatureLock.set(isSocialFeatureEnabled())
        }
        Log.debug(
            TAG,
            "setSocialFeatureEnabled done: " + socialFeatureLock + " ",
        )
        return socialFeatureLock.get()
    }

    // Observes UI mode changes and passes the resolved mode to the social UI
    private fun SdkConfigAgent.observeUiMode() {
        // Each new mode is passed through resolveUiMode, so the local WEBVIEW key keeps overriding
        // what the agent sends.
        this@GameFeaturesAgent.launch {
            uiModeFlow().collect { newMode ->
                resolveUiMode(newMode)
                socialCollector.updateUiMode(uiMode)
            }
        }
    }

    // Observes feature flag changes and passes the resolved flags to the social UI
    private fun SdkConfigAgent.observeFeatureFlags() {
        // Each emission is re-resolved against the local keys before reaching the social
        // controller, so a key set to "true" stays on.
        this@GameFeaturesAgent.launch {
            socialFeatureFlagsFlow().collect { newFlags ->
                resolveFeatureFlags(newFlags)
                socialCollector.updateFeatureFlags(featureFlags)
            }
        }
    }

    // Runs the block once, the first time the social feature turns out to be enabled
    private fun SdkConfigAgent.observeSocialFeatureEnabled(block: () -> Unit) {
        this@GameFeaturesAgent.launch {
            // For example, false emissions are dropped; a true emission re-runs
            // setSocialFeatureEnabled, which refreshes the cached config, and is dropped if the
            // key says "false"; the first confirmed true passes take(1), so the block runs at most
            // once.
            socialFeatureEnabledFlow()
                .filter { it }
                .map { setSocialFeatureEnabled() }
                .filter { it }
                .take(1)
                .collect { block() }
        }
    }

    companion object {
        private const val TAG = "nf_gameFeaturesAgent"
        /**
         * When this key is present, it decides social enablement in either direction, ahead of
         * SdkConfigAgent.
         */
        private const val CO_ENABLE_SOCIAL_FEATURE_ENABLE_APP_CONFIG =
            "enable_menu_2"
        private const val CO_ENABLE_WEBVIEW_UI_EXPERIENCE_APP_CONFIG =
            "enable_webview_ui_experience"
        private const val CO_ENABLE_SOCIAL_FEATURE_BLOCKING_APP_CONFIG =
            "enable_social_feature_blocking"
        private const val CO_ENABLE_SOCIAL_FEATURE_FRIENDS_APP_CONFIG =
            "enable_social_feature_friends"
        private const val CO_ENABLE_SOCIAL_FEATURE_REPORTING_APP_CONFIG =
            "enable_social_feature_reporting"
        private const val CO_ENABLE_SOCIAL_FEATURE_SETTINGS_APP_CONFIG =
            "enable_social_feature_settings"
    }
}
