package com.netflix.games.social.ui.controller

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.netflix.games.AppContextHolder
import com.netflix.games.NetflixResult
import com.netflix.games.client.GamesClient
import com.netflix.games.social.Feature
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.platformGraphQlClient
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.agent.ConnectionStatusCollector
import com.netflix.games.social.ui.agent.SocialUiExceptionHandler
import com.netflix.games.social.ui.c.ForegroundValidLambda
import com.netflix.games.social.ui.c.SetupWebViewLambda
import com.netflix.games.social.ui.c.SocialDataSourceImpl
import com.netflix.games.social.ui.c.SocialTopicEventListener
import com.netflix.games.social.ui.c.UserAgentListener
import com.netflix.games.social.ui.core.SocialConfig
import com.netflix.games.social.ui.subscription.SocialSubscriptionHandler
import com.netflix.games.social.ui.subscription.SocialSubscriptionHandlerImpl
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.SocialWebViewController
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.connectivity.status.ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * The social feature's controller, which the game-features agent starts: it keeps the social
 * configuration (on or off, feature flags, UI mode), the social store and the data source over the
 * server, subscribes to the real-time social topics of the current player, and brings the store up
 * to date at start, in the foreground, after a reconnection and on a profile change.
 */
class SocialUiController(
    private val context: Context,
    private val client: GamesClient,
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialUiController") +
            SocialUiExceptionHandler(CoroutineExceptionHandler),
) : CoroutineScope, Feature, SocialConfig {
    /** Runs the refresh after the device got its connection back. */
    fun interface SocialDataRefresher {
        suspend fun refresh()
    }

    @Volatile
    var userAgent: UserAgent? = null
        private set

    @Volatile
    private var socialEnabled: Boolean? = null

    @Volatile
    var uiMode: SocialUiMode = SocialUiMode.NONE
        private set

    @Volatile
    private var featureFlags: SocialFeatureFlags? = null

    @Volatile
    var uiConfig: WebViewConfig = WebViewConfig()
        private set

    /** Where the screens' work runs. */
    val uiContext: CoroutineContext = Dispatchers.Main

    /** The player's social session in client logging, which a profile change and a logout move on. */
    val sessionTracker = SocialSessionTracker()

    /** The shared social web view, once [prepareWebView] has made it (the web-view experience). */
    @Volatile
    var webViewBuilder: SocialWebViewController? = null
        private set

    @Volatile
    var isConnected = true

    /** The cached scope of the player's presence, from the last read or change of it. */
    @Volatile
    var actionSheetStart: SocialPresentActionSheetStart? = null
        private set

    val socialDatabaseManager: SocialDatabaseManager by lazy { SocialDatabaseManager(context) }

    val socialDataSource: SocialDataSourceImpl by lazy { SocialDataSourceImpl(this) }

    val socialDataRefresher = SocialDataRefresher { sync("connectivity") }

    private var subscriptionHandler: SocialSubscriptionHandler? = null

    private val userListener = object : UserStatusListenerAdapter() {
        // The web view, the sync and the session follow a profile change in UserAgentListener.
        override fun onProfileChange(succeeded: Boolean) {
            if (succeeded) {
                launch { subscriptionHandler?.subscribe("profileChange") }
            }
        }

        override fun onLogout(reason: UserAgent.LogoutReason?) {
            subscriptionHandler?.unsubscribe()
        }
    }

    private val foregroundListener = object : AppVisibility.ForegroundListener {
        override fun onAppForeground(appVisibility: AppVisibility) {
            launch(block = ForegroundValidLambda(this@SocialUiController))
        }

        override fun onAppBackground(appVisibility: AppVisibility) = Unit
    }

    /**
     * Takes the configuration the game-features agent resolved; the first call with social on
     * starts the controller for the player: its listeners, the real-time subscriptions and a sync.
     */
    fun initialize(
        reason: String,
        userAgent: UserAgent,
        isValid: Boolean,
        uiMode: SocialUiMode,
        sdkConfigAgent: SdkConfigAgent,
        featureFlags: SocialFeatureFlags,
        socialUiSettings: SocialUiSettings,
    ) {
        Log.d(TAG, "initialize $reason: enabled=$isValid, mode=$uiMode")
        this.socialEnabled = isValid
        this.uiMode = uiMode
        this.featureFlags = featureFlags
        this.uiConfig = socialUiSettings.webViewConfig
        if (!isValid || this.userAgent != null) {
            return
        }
        this.userAgent = userAgent
        // The web view's client logging reads the network through the application's context.
        AppContextHolder.appContext = context.applicationContext
        userAgent.addListener(userListener)
        userAgent.addListener(UserAgentListener(this))
        NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.appLifecycle?.addForegroundListener(foregroundListener)
        launch { connectionStatus().collect(ConnectionStatusCollector(this@SocialUiController, userAgent)) }
        subscriptionHandler = SocialSubscriptionHandlerImpl(userAgent, SocialTopicEventListener(this)).also { it.subscribe(reason) }
        launch { sync(reason) }
        setUpWebViewIfNeeded()
    }

    fun updateUiMode(mode: SocialUiMode) {
        uiMode = mode
        setUpWebViewIfNeeded()
    }

    /** In the web-view experience, the shared web view is made and its page set up in the background. */
    private fun setUpWebViewIfNeeded() {
        if (uiMode != SocialUiMode.WEBVIEW || userAgent == null) return
        launch(uiContext) {
            prepareWebView()
            SetupWebViewLambda(this@SocialUiController).invoke(this)
        }
    }

    /** Makes the shared web view; a WebView is made on the main thread, so this runs on [uiContext]. */
    fun prepareWebView() {
        if (webViewBuilder == null) {
            webViewBuilder = SocialWebView.getInstance(context)
        }
    }

    /** The current player's social session, for [sessionTracker]. */
    fun createMetrics() = SocialSession(userAgent?.currentProfileGuid, userAgent?.currentPlayerId, uiMode)

    fun isWebClientReady(): Boolean = webViewBuilder?.bridgeStatus?.value == BridgeStatus.READY

    fun updateFeatureFlags(flags: SocialFeatureFlags) {
        featureFlags = flags
    }

    /** The device's connection, as the system reports it. */
    private fun connectionStatus() = callbackFlow<ConnectionStatus> {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectionStatus.Connected)
            }

            override fun onLost(network: Network) {
                trySend(ConnectionStatus.Disconnected)
            }
        }
        connectivity?.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity?.unregisterNetworkCallback(callback) }
    }

    /** Reads the current player's friends, invitations and blocked players from the server into the store. */
    suspend fun sync(reason: String) {
        val agent = userAgent ?: return
        if (agent.currentPlayerId == null || socialEnabled != true) return
        Log.d(TAG, "sync: $reason")
        val flags = getFeatureFlags() ?: SocialFeatureFlags()
        if (flags.friends.isEnabled) {
            socialDataSource.fetchFriends()
            socialDataSource.fetchIncomingRequests()
        }
        if (flags.blocking.isEnabled) {
            socialDataSource.fetchBlockedPlayers()
        }
    }

    fun recordActionSheetStart(start: SocialPresentActionSheetStart) {
        actionSheetStart = start
    }

    /**
     * After a successful operation on a player, applies [action] to the player's stored entry (the
     * server's answer for a player the store does not know yet).
     */
    suspend fun applyResult(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        agent: UserAgent,
        action: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        if (result.data == null) return result
        val profileUcid = agent.currentPlayerId ?: return result
        val entry = socialDatabaseManager.getEntry(profileUcid, playerId) ?: socialDataSource.fetchEntry(playerId) ?: return result
        action(socialDatabaseManager, entry)
        return result
    }

    /** The game's operation on a player: ending the friendship with them. */
    suspend fun submit(target: String): NetflixResult<SocialOperationResult> = socialDataSource.removeFriend(target)

    override fun isSocialEnabled(): Boolean = socialEnabled == true

    override fun isReportEnabled(): Boolean = isSocialEnabled() && (featureFlags ?: SocialFeatureFlags()).reporting.isEnabled

    override fun isBlockEnabled(): Boolean = isSocialEnabled() && (featureFlags ?: SocialFeatureFlags()).blocking.isEnabled

    override fun socialDbService(): SocialDatabaseManager = socialDatabaseManager

    override fun networkCollector(): GraphQlClient = platformGraphQlClient()

    override fun addEventHandler(handler: SocialEventHandler) = socialDatabaseManager.addEventHandler(handler)

    override fun removeEventHandler(handler: SocialEventHandler) = socialDatabaseManager.removeEventHandler(handler)

    override fun getFeatureFlags(): SocialFeatureFlags? = featureFlags

    override fun getSocialUiExperience(): SocialUiMode? = if (socialEnabled == null) null else uiMode

    override fun getMetricCollectorEnabled(): Boolean? = socialEnabled

    companion object {
        private const val TAG = "nf_socialUiAgentImpl"
    }
}
