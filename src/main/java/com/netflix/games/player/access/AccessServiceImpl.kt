/*
 * Tracks whether the current user may play and drives the SDK screens that clear whatever blocks
 * them. The first entry point to run, normally the check launched at construction, calls
 * ensureInitialized: it looks up the game session, seeds the access event and subscribes to user
 * changes. After that, checkPlayerAccessInternal runs each check under checkMutex and publishes
 * the result into a StateFlow. requestPlayerAccess waits on that flow, sends the result to a
 * login, profile gate, registration, sign-up, menu, moderation or error flow, logs paired start
 * and end events, and returns player info. After its first check, the service rechecks on every
 * foreground event and notifies event handlers on the main dispatcher.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.events.EventSink
import com.netflix.games.internal.Clock
import com.netflix.games.internal.ForegroundActivityProvider
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.player.access.debug.DebugEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigRefreshTrigger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.AccessApi
import com.netflix.nfgsdk.internal.AccessChecker
import com.netflix.nfgsdk.internal.DefaultAccessChecker
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.IntentHelper
import com.netflix.nfgsdk.internal.session.GameSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds

private const val TAG = "nf_AccessServiceImpl"

/**
 * Provides access to Netflix Player related APIs.
 */
class AccessServiceImpl @JvmOverloads constructor(
    private val platform: NetflixPlatform,
    private val gameAppContext: GameAppContext,
    private val userAgent: UserAgent,
    private val gameSession: DiscoveryConfig,
    private val clLogger: ClLogger,
    private val eventSink: EventSink,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val accessChecker: AccessChecker = DefaultAccessChecker(),
    private val accessApi: AccessApi = AccessApi(gameAppContext),
) : CoroutineScope, AccessService {

    /**
     * Game session agent, found during first initialization and null until then, so session ids
     * logged before init are null.
     */
    private var sdkSession: GameSession? = null
    /**
     * App lifecycle taken from the platform; it feeds sessionState and is where
     * registerForegroundListener adds its listener.
     */
    private val lifecycle = platform.AuthFailureError().getAppLifecycle()

    // Perform one time init logic on very first incoming client request.
    @Volatile
    private var isFirstInit = true
    /**
     * Current and previous access info. Both start null, which addEventHandler reads as no change
     * yet. Init and each user change rebuild it, moving the old current into previous.
     */
    private var accessEvent = PlayerAccessEvent(null, null)

    /**
     * Source of the foreground activity whose intent requestPlayerAccess hands to IntentHelper.
     */
    private var sessionState = ForegroundActivityProvider(lifecycle)
    /**
     * Latest check result, exposed read-only by checkAccessResultFlow; every write to it happens
     * while checkMutex is held.
     */
    private val accessResult = MutableStateFlow(CheckAccessResult.initial())
    /**
     * Guards the one-time setup so that concurrent first calls run it only once.
     */
    private val initMutex = Mutex()
    /**
     * Serializes checks and resets, so a reset cannot land halfway through a check and each check
     * returns the value it stored itself.
     */
    private val checkMutex = Mutex()
    /**
     * Lets one requestPlayerAccess at a time wait and pick a UI flow, so two requests cannot start
     * the same screen twice.
     */
    private val requestMutex = Mutex()

    /**
     * Construction publishes this instance as current and starts the first check in the
     * background. The foreground listener is added only after that check returns, so a foreground
     * event cannot run alongside the initial check.
     */
    init {
        Log.debug(TAG, "init")
        current = this
        // The debug handler is added before any access event exists, so the replay in
        // addEventHandler does not fire; it only hears later changes.
        if (DebugUtils.isDebugEnabled()) {
            addEventHandler(DebugEventHandler(gameAppContext.appContext()))
        }
        // Check access once, then react to the app coming back to foreground.
        launch {
            checkPlayerAccessInternal(reason = "init")
            registerForegroundListener()
        }
    }

    /**
     * Runs a fresh check and returns a copy of the result that check stored.
     */
    override suspend fun checkPlayerAccess(): CheckAccessResult = checkPlayerAccessInternal(reason = "service_api_call")

    /**
     * Read-only view of the stored result; as a StateFlow it gives new collectors the current
     * value at once, and after that only values that differ.
     */
    override fun checkAccessResultFlow(): Flow<CheckAccessResult> {
        return accessResult.asStateFlow()
    }

    /**
     * Restores the initial result under checkMutex, so it waits for a running check to finish. A
     * check already queued on the mutex still overwrites it afterwards.
     */
    override suspend fun reset() {
        setLastCheckAccessResult(CheckAccessResult.initial(), reason = "reset")
    }

    private suspend fun setLastCheckAccessResult(status: CheckAccessResult, reason: String) {
        checkMutex.withLock {
            Log.debug(TAG, "setLastCheckAccessResult[${reason}]: ${status.state}")
            accessResult.value = status
        }
    }

    /**
     * Checks run in order: platform ready (-2), profile ready (-3), guest data present (-5101).
     * Only a MEMBER with a player id gets data. For example, a guest user with guest data gets
     * -5102 "still in guest mode", the same code as a member whose player id is missing.
     */
    override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
        if (!platform.JSONException()) {
            return NetflixResult.withError(-2, "Platform is not initialized")
        }
        if (!userAgent.isProfileReadyToUse) {
            return NetflixResult.withError(-3, "User agent player is not ready")
        }
        val guestAccountData = userAgent.guestAccountData
            ?: return NetflixResult.withError(-5101, "User agent guest info missing")
        val currentUserType = userAgent.userType
        if (currentUserType != null && currentUserType == UserType.MEMBER) {
            val profileId = userAgent.currentPlayerId
                ?: return NetflixResult.withError(-5102, "User agent player id is not ready")
            return NetflixResult.withData(
                PlayerTransferInfo(
                    profileId,
                    guestAccountData.playerId,
                    guestAccountData.authCode,
                )
            )
        }
        return NetflixResult.withError(-5102, "User agent is still in guest mode")
    }

    override fun showNetflixAccessButton(
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        Log.info(TAG, "showNetflixAccessButton activity=$activity")
        return gameAppContext.sdkUiApi().showNetflixMenuButton(userAgent, activity, location)
    }

    /**
     * Does nothing when the user type or its membership status is null.
     */
    override fun showUpgradeMembership() {
        userAgent.userType?.membershipStatus?.let { currentMembership ->
            gameAppContext.sdkUiApi().showUpgradeMembership(currentMembership)
        }
    }

    /**
     * Initialization runs before checkMutex is taken. If it fails, SHOW_ERROR with the init status
     * is stored and no check runs. The copy is taken inside the lock, so the caller gets this
     * call's own result even if another check writes right after.
     */
    private suspend fun checkPlayerAccessInternal(reason: String): CheckAccessResult {
        val initStatus = ensureInitialized()
        return checkMutex.withLock {
            if (!initStatus.isSuccess) {
                accessResult.value = CheckAccessResult(CheckAccessState.SHOW_ERROR, initStatus)
            } else {
                val requestId = UUID.randomUUID().toString()
                Log.verbose(TAG, "checkPlayerAccessInternal [$reason] start")
                // This branch runs only after a successful init. Init assigns sdkSession, or
                // throws, before it clears isFirstInit, so the non-null assertion holds here.
                val check = accessChecker.createCheck(
                    gameAppContext,
                    platform,
                    userAgent,
                    clLogger,
                    gameSession,
                    sdkSession!!,
                    requestId,
                    eventSink,
                )
                accessResult.value = check.execute()
            }
            Log.debug(TAG, "lastCheckAccessResult[checkPlayerAccessInternal] ${accessResult.value.state}")
            accessResult.value.copy()
        }
    }

    /**
     * A handler added after an access change gets that event again at once, on the caller's
     * thread. Later changes come through notifyPlayerAccessChanged on the main dispatcher.
     */
    override fun addEventHandler(handler: EventHandler) {
        gameAppContext.eventHandlers().addHandler(handler)
        // Notify the new handler about an access change that already happened
        if (accessEvent.getCurrent() != null || accessEvent.getPrevious() != null) {
            handler.onPlayerAccessChanged(accessEvent)
        }
    }

    override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
        Log.info(TAG, "hideNetflixAccessButton activity=$activity")
        return gameAppContext.sdkUiApi().hideNetflixMenuButton(activity)
    }

    override fun removeEventHandler(handler: EventHandler) {
        gameAppContext.eventHandlers().removeHandler(handler)
    }

    /**
     * Logs the start event, choosing the event type by whether the request came from the SDK UI.
     * sendAccessEndEvent reuses the same request id, so the start and end events pair up.
     */
    private fun sendAccessEvent(fromNetflixUi: Boolean, requestId: String) {
        if (fromNetflixUi) {
            clLogger.logEvent(
                NetflixUi(
                    requestId,
                    sdkSession?.gameSessionId(),
                    NetflixPlatformProvider.gameSdkType,
                    null,
                )
            )
            return
        }
        clLogger.logEvent(
            RequestPlayerAccess(
                requestId,
                sdkSession?.gameSessionId(),
                NetflixPlatformProvider.gameSdkType,
                null,
            )
        )
    }

    /**
     * The logger is created before any check, so every exit reports to it: init failure (-2),
     * unsupported feature (-9) or a shown gate. Whatever result the gate returns is logged and
     * then wrapped as data.
     */
    override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
        val requestId = UUID.randomUUID().toString()
        val builderId = sdkSession?.gameSessionId()
        val session = ParentalGateLogger(
            clLogger,
            Clock,
            requestId,
            builderId,
        )
        val initStatus = ensureInitialized()
        if (initStatus.isError) {
            session.onError(-2)
            // The error message is the init status code in string form.
            return NetflixResult.withError(-2, initStatus.statusCode.toString())
        }
        if (!PlayerGateConfigProvider.getPlayerGateConfigProvider().isFeatureSupported()) {
            session.onError(-9)
            return NetflixResult.withError(
                -9,
                "ShowParentalGateModal API is not supported for this game.",
            )
        }
        val parentalGateResult = gameAppContext.sdkUiApi().showParentalGate(gameAppContext.appContext())

        session.onResult(parentalGateResult)

        return NetflixResult.withData(parentalGateResult)
    }

    /**
     * Fast path: a platform that is not ready, or an init already done, returns without locking.
     * Otherwise the flag is read again inside initMutex, so a caller that waited on the lock does
     * nothing. isFirstInit is cleared last, so if the session lookup throws, the flag stays true
     * and the next call tries again.
     */
    private suspend fun ensureInitialized(): Status {
        val status: Status = if (platform.JSONException()) CommonStatus.ok else CommonStatus.ngpPlatformNotCreated
        if (!status.isSuccess || !isFirstInit) {
            return status
        }
        initMutex.withLock {
            val firstInit = isFirstInit
            if (firstInit) {
                Log.verbose(TAG, "Initializing SDK state")
                sdkSession =
                    platform.AuthFailureError().getAgent(com.netflix.nfgsdk.internal.g.GameSessionAgent::class.java)
                        ?: throw IllegalStateException("GameSession wasn't initialized.")
                // current is the access info right now; previous is the old current, which is null
                // on first init.
                accessEvent = PlayerAccessEvent(
                    getPlayerAccessInfo(userAgent),
                    accessEvent.getCurrent(),
                )
                // Crash reports carry the player id as it is at init time.
                CrashReporter.getInstance().setPlayerId(userAgent.currentPlayerId)
                // Login, logout and profile change are all handled the same way, by onUserChanged.
                userAgent.addListener(object : UserStatusListenerAdapter() {
                    override fun onLogin() = onUserChanged()

                    override fun onLogout(reason: UserAgent.LogoutReason?) = onUserChanged()

                    override fun onProfileChange(succeeded: Boolean) = onUserChanged()
                })
                isFirstInit = false
            }
        }
        return status
    }

    /**
     * The access event is rebuilt first, so both notifications launched afterwards see the new
     * info.
     */
    private fun onUserChanged() {
        accessEvent = buildPlayerAccessEvent()
        sendSdkReady(reason = "userChanged")
        sendTransferEvent()
    }

    /**
     * Init must succeed, otherwise the result is -2 with the status code as text. The fetch itself
     * goes to AuthCodeRequest, which logs under the current session id.
     */
    override suspend fun fetchPlayerInfo(): NetflixResult<String> {
        val initStatus = ensureInitialized()
        if (!initStatus.isSuccess) {
            return NetflixResult.withError(-2, initStatus.statusCode.toString())
        }
        val session = AuthCodeRequest(clLogger, sdkSession?.gameSessionId(), Clock)
        return session.fetchAuthCode(userAgent)
    }

    /**
     * startTimeMs is taken before requestMutex, so the duration sent in the end event includes
     * time spent queued behind another request. The start event is also logged before the lock.
     */
    override suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo> {
        return withContext(Dispatchers.IO) {
            Log.debug(TAG, "RequestPlayerAccess start")
            val requestId = UUID.randomUUID().toString()
            val startTimeMs = Clock.now()
            sendAccessEvent(fromNetflixUi = fromNetflixUi, requestId = requestId)
            requestMutex.withLock {
                Log.debug(TAG, "RequestPlayerAccess: waiting for check access result")
                // Measures only the wait on the result flow. The activity wait and the UI routing
                // come after it.
                val checkAccessWaitStartMs = Clock.now()
                // Waits for the first result whose state is not NOT_READY. The StateFlow emits its
                // current value at once, so an existing result returns immediately. After 100 000
                // ms the access error handler turns the timeout into SHOW_ERROR.
                val checkAccessStatus = ReadyMetricFlow(checkAccessResultFlow())
                    .timeout(100_000L.milliseconds)
                    .catch { handleAccessError(it) }
                    .first()
                val waitTimeMs = Clock.now() - checkAccessWaitStartMs
                Log.debug(TAG, "RequestPlayerAccess: Done waiting for check access result [state: ${accessResult.value.state}] after $waitTimeMs ms ")
                // The activity may be null; then no intent is handled and routing still goes
                // ahead.
                val activeNetflixActivity = sessionState.awaitForegroundActivity()
                Log.info(TAG, "requestPlayerAccess activity ${activeNetflixActivity?.componentName}")
                activeNetflixActivity?.let { IntentHelper.handleIntent(it.intent) }
                // Routing uses the awaited result, not accessResult.value, which a foreground
                // check may have changed in the meantime.
                handleCheckAccessResult(checkAccessStatus, fromNetflixUi)
                sendAccessEndEvent(
                    status = checkAccessStatus,
                    requestDurationMs = Clock.now() - startTimeMs,
                    requestId = requestId,
                    fromNetflixUi = fromNetflixUi,
                )
                // The return value is read from the user agent, not from the check result. It
                // holds data only when the user is signed in with a profile, otherwise it is -3.
                // So a request that opened a login screen returns -3 unless sign-in had already
                // finished.
                getPlayerAccessResult().also { result ->
                    Log.debug(
                        TAG,
                        "RequestPlayerAccess end with data: ${result.data}, error: ${result.error}"
                    )
                }
            }
        }
    }

    private fun sendAccessEndEvent(
        status: CheckAccessResult?,
        requestDurationMs: Long,
        requestId: String,
        fromNetflixUi: Boolean,
    ) {
        // Maps each state to the app view sent in the end event. A null status maps to the same
        // view as PLAYER_ACCESS_OK.
        val appView = when (status?.state) {
            null, CheckAccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
            CheckAccessState.SHOW_LOGIN_SCREEN, CheckAccessState.PLAYER_ACCESS_LOST -> AppView.login
            CheckAccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
            CheckAccessState.SHOW_ERROR, CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
            CheckAccessState.SHOW_REGISTRATION_SCREEN -> AppView.registration
            CheckAccessState.SHOW_COPY_LINK -> AppView.finishSignUp
            CheckAccessState.SHOW_DISCOVERY_HOME -> AppView.netflixGameMenu
            CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
            // The moderation view depends on the status code. Any other code, or a missing status,
            // falls back to the error dialog.
            CheckAccessState.MODERATION_ENFORCEMENT -> when (status.status?.statusCode) {
                StatusCode.NGP_ACCESS_PROFILE_BANNED -> AppView.gameModerationBanInterstitial
                StatusCode.NGP_ACCESS_PROFILE_SUSPENDED -> AppView.gameModerationGameSuspensionInterstitial
                StatusCode.NGP_ACCESS_PROFILE_WARNED -> AppView.gameModerationWarningInterstitial
                else -> AppView.errorDialog
            }
            CheckAccessState.NOT_READY -> AppView.errorDialog
        }
        // Calling toString on a null value gives the text "null". So with no status, errorCode is
        // "null" while errorName is a real null.
        val errorCode = status?.status?.statusCode?.value.toString()
        val errorName = status?.status?.statusCode?.name
        val sessionId = sdkSession?.gameSessionId()
        val sdkType = NetflixPlatformProvider.gameSdkType
        // Picks the end event type the same way sendAccessEvent picks the start type.
        if (fromNetflixUi) {
            clLogger.logEvent(
                NetflixUiEnd(appView, null, false, 1L, errorCode, errorName, requestDurationMs, requestId, sessionId, sdkType, null)
            )
            return
        }
        clLogger.logEvent(
            RequestPlayerAccessEnd(appView, null, false, 1L, errorCode, errorName, requestDurationMs, requestId, sessionId, sdkType, null)
        )
    }

    /**
     * A foreground check reopens SDK UI only for the login, profile gate, registration and
     * copy-link states, and only when the last stopped SDK activity is in resetActivities.
     * SHOW_ERROR reopens it in that case too, or for a no-connectivity or network-error status.
     * For example, a user who left from ProfilesGateActivity and still gets SHOW_PROFILE_GATE sees
     * the gate again. All other states return false.
     */
    private fun shouldShowNetflixUIOnAppForeground(status: CheckAccessResult): Boolean {
        val state = status.state
        val stateManager = NetflixActivityStateManager
        Log.debug(TAG, "shouldShowNetflixUIOnAppForeground: $state, lastActivity: ${stateManager.lastStoppedNetflixActivity}")
        return when (status.state) {
            CheckAccessState.SHOW_LOGIN_SCREEN,
            CheckAccessState.SHOW_PROFILE_GATE -> resetActivities.contains(stateManager.lastStoppedNetflixActivity)

            CheckAccessState.SHOW_ERROR -> resetActivities.contains(stateManager.lastStoppedNetflixActivity) ||
                status.status == CommonStatus.noConnectivity ||
                status.status == CommonStatus.networkError

            CheckAccessState.SHOW_REGISTRATION_SCREEN,
            CheckAccessState.SHOW_COPY_LINK -> resetActivities.contains(stateManager.lastStoppedNetflixActivity)

            else -> false
        }
    }

    /**
     * The config agent is read from the platform held by NetflixPlatformProvider, not from this
     * instance's platform field.
     */
    private suspend fun refreshPlatformConfigOnForeground() {
        Log.debug(TAG, "refreshPlatformConfigOnForeground")
        val configAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.AuthFailureError()
            ?.getAgent(SdkConfigAgent::class.java)
        configAgent!!.refreshConfig(ConfigRefreshTrigger.Foreground)
    }

    /**
     * Starts the SDK UI flow that matches the state. The discovery states show the menu only when
     * that feature is enabled; otherwise they act like PLAYER_ACCESS_OK. A moderation result with
     * no message takes the error flow. Every remaining state, such as SHOW_ERROR,
     * TRY_OFFLINE_ON_NETWORK_ERROR or NOT_READY, goes to the error flow with its status.
     */
    private suspend fun handleCheckAccessResult(status: CheckAccessResult, fromNetflixUi: Boolean) {
        Log.verbose(TAG, "handleCheckAccessResult ${status.state}")
        when (status.state) {
            CheckAccessState.SHOW_LOGIN_SCREEN,
            CheckAccessState.PLAYER_ACCESS_LOST -> {
                val stateManager = NetflixActivityStateManager
                // Skipping needs both conditions: the last stopped SDK activity was a login
                // screen, and at least one SDK activity counts as visible.
                if (loginActivities.contains(stateManager.lastStoppedNetflixActivity) &&
                    stateManager.netflixActivityVisibilityCount > 0
                ) {
                    // A login screen is already on its way
                    return
                }
                gameAppContext.sdkUiApi().completeLoginPasswordUIFlow()
            }

            CheckAccessState.SHOW_PROFILE_GATE -> {
                // A profile gate result with no reason still opens the gate, with the unknown
                // reason.
                val reason = status.profileGateReason ?: ProfileGateReason.unknown
                Log.verbose(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                gameAppContext.sdkUiApi().completeShowProfileGateFlow(reason)
            }

            CheckAccessState.SHOW_REGISTRATION_SCREEN -> {
                gameAppContext.sdkUiApi().completeConfirmTrialUIFlow()
            }

            CheckAccessState.SHOW_COPY_LINK -> {
                gameAppContext.sdkUiApi().completeSignupUIFlow()
            }

            CheckAccessState.PLAYER_ACCESS_OK -> {
                Log.verbose(TAG, "handleCheckAccessResult state ${status.state.name} nothing to show, return player access.")
                if (fromNetflixUi) {
                    // closeNetflixUi runs on the main dispatcher, and this coroutine suspends
                    // until it returns. A request from the game itself closes nothing.
                    withContext(Dispatchers.Main) {
                        accessApi.closeNetflixUi()
                    }
                }
            }

            CheckAccessState.SHOW_DISCOVERY_HOME -> {
                if (gameSession.isDiscoveryHomeEnabled()) {
                    gameAppContext.sdkUiApi().completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                    return
                }
                if (fromNetflixUi) {
                    withContext(Dispatchers.Main) {
                        accessApi.closeNetflixUi()
                    }
                }
            }

            CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
                if (gameSession.isDiscoveryProfileGateEnabled()) {
                    gameAppContext.sdkUiApi().completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                    return
                }
                if (fromNetflixUi) {
                    withContext(Dispatchers.Main) {
                        accessApi.closeNetflixUi()
                    }
                }
            }

            CheckAccessState.MODERATION_ENFORCEMENT -> {
                if (status.moderationMessage == null) {
                    Log.warn(TAG, "handleCheckAccessResult MODERATION_ENFORCEMENT but moderationMessage is null status=${status.status}")
                    gameAppContext.sdkUiApi().completeCheckPlayerAccessErrorFlow(status.status)
                } else {
                    gameAppContext.sdkUiApi().completeModerationActivity(status.moderationMessage)
                }
            }

            else -> {
                Log.verbose(TAG, "handleCheckAccessResult ${status.state} status=${status.status}")
                gameAppContext.sdkUiApi().completeCheckPlayerAccessErrorFlow(status.status)
            }
        }
    }

    /**
     * Launched in this service's scope, so it runs apart from the listener callback. The config is
     * refreshed before the check. The UI is shown only when shouldShowNetflixUIOnAppForeground
     * agrees; otherwise the result is only stored.
     */
    private fun onAppForeground() {
        launch(Dispatchers.IO) {
            refreshPlatformConfigOnForeground()
            val status = checkPlayerAccessInternal(reason = "foreground")
            if (shouldShowNetflixUIOnAppForeground(status)) {
                handleCheckAccessResult(status, fromNetflixUi = false)
            }
        }
    }

    /**
     * The coroutine reads accessEvent when it runs, not when it is launched, so it sends whatever
     * value is current at that point.
     */
    private fun sendSdkReady(reason: String) {
        Log.info(TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        launch(Dispatchers.Main) {
            gameAppContext.eventHandlers().notifyPlayerAccessChanged(accessEvent)
        }
    }

    /**
     * Only foreground events matter here; the background callback is empty.
     */
    private fun registerForegroundListener() {
        Log.debug(TAG, "Registering foreground listener.")
        lifecycle.addForegroundListener(object : AppVisibility.ForegroundListener {
            override fun onAppForeground(appVisibility: AppVisibility) = onAppForeground()

            override fun onAppBackground(appVisibility: AppVisibility) {
            }
        })
    }

    /**
     * Returns null when guest data or the player id is missing. Unlike getPlayerTransferInfo, it
     * checks neither the platform nor the user type.
     */
    private fun buildPlayerTransferInfo(): PlayerTransferInfo? {
        val guestAccountData = userAgent.guestAccountData
        if (guestAccountData == null) {
            Log.debug(TAG, "dropped playedTransfer event, guestAccountData is null")
            return null
        }
        val profileId = userAgent.currentPlayerId
        if (profileId == null) {
            Log.debug(TAG, "dropped playedTransfer event, playerId is null")
            return null
        }
        return PlayerTransferInfo(profileId, guestAccountData.playerId, guestAccountData.authCode)
    }

    private fun buildPlayerAccessEvent(): PlayerAccessEvent {
        return PlayerAccessEvent(getPlayerAccessInfo(userAgent), accessEvent.getCurrent())
    }

    /**
     * Gives data when getPlayerAccessInfo finds a signed-in profile, otherwise error -3 with no
     * message.
     */
    private fun getPlayerAccessResult(): NetflixResult<PlayerAccessInfo> {
        return getPlayerAccessInfo(userAgent)?.let { NetflixResult.withData(it) }
            ?: NetflixResult.withError(-3)
    }

    /**
     * Builds the info on the main dispatcher when the coroutine runs, and skips the notification
     * when it cannot be built.
     */
    private fun sendTransferEvent() {
        Log.info(TAG, "sendTransferEvent ")
        launch(Dispatchers.Main) {
            val transferInfo = buildPlayerTransferInfo() ?: return@launch
            gameAppContext.eventHandlers().notifyPlayerTransfer(transferInfo)
        }
    }

    companion object {
        /** The running SDK's player-access service, as its screens reach it (the last one made). */
        @Volatile
        @JvmStatic
        var current: AccessService? = null
            private set

        // Netflix SDK screens; the Netflix UI is shown again on foreground when one of them was stopped last.
        private val resetActivities = listOf(
            NetflixActivityName.SdkAuthActivity,
            NetflixActivityName.SdkErrorActivity,
            NetflixActivityName.ProfilesGateActivity,
            NetflixActivityName.LoginWebViewActivity,
            NetflixActivityName.WelcomeGuestActivity,
            NetflixActivityName.AccountTransferActivity,
            NetflixActivityName.MenuActivity,
            NetflixActivityName.SignUpCopyUrlActivity,
        )

        /**
         * Screens that show that a login is already under way; handleCheckAccessResult uses them
         * so it does not open a second login flow.
         */
        private val loginActivities = listOf(
            NetflixActivityName.LoginWebViewActivity,
            NetflixActivityName.WelcomeGuestActivity
        )

        /**
         * Returns info only when a current profile exists and the user is SignedIn. Membership
         * falls back to GUEST when the user type or its status is null, so a signed-in user with
         * no type gets (ucid, GUEST).
         */
        private fun getPlayerAccessInfo(
            userAgent: UserAgent
        ): PlayerAccessInfo? {
            val currentProfile = userAgent.currentProfile
            val userState = userAgent.userState
            Log.debug(TAG, "Current user profile: $currentProfile userState=${userState}")
            return if (currentProfile == null || userAgent.userState != UserAgent.UserState.SignedIn) {
                null
            } else {
                PlayerAccessInfo(
                    currentProfile.ucid,
                    userAgent.userType?.membershipStatus ?: MembershipStatus.GUEST,
                ).also { profile ->
                    Log.info(TAG, "Returned Netflix user profile: $profile")
                }
            }
        }
    }
}
