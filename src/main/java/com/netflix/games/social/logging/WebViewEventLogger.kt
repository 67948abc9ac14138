/*
 * Turns web view lifecycle callbacks into analytics records sent through a ClLogger. Presentation,
 * initialization and open-view callbacks build a session object, log it with logSession and return
 * it, so the caller can later hand that same session to onSessionEnded, onSessionCanceled or
 * onActionFailed to close it. Alerts, bridge messages, restarts and errors are logged as discrete
 * records through logEvent instead. Most records carry a tracking payload rebuilt on each call
 * from the app foreground state and the network provider. The profile id lives in the companion
 * object, so it is shared by all instances and stays null until setProfileId is called.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.network.NetworkStateMonitor
import com.netflix.games.network.NetworkStateProvider
import com.netflix.games.AppContextHolder
import com.netflix.games.social.network.SystemMetrics
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebBridgeInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewParams
import com.netflix.games.social.ui.webview.WebViewScreen
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.TrackingInfoFactory

import org.json.JSONObject

/**
 * Every constructor argument has a default, so a no-argument instance uses ClLoggerImpl, the
 * gameId string shown and a NetworkStateMonitor on the app context; callers can pass their own
 * logger or network provider instead.
 */
class WebViewEventLogger(
    private val logger: ClLogger = ClLoggerImpl(),
    private val gameId: String = "1.9.1",
    private val networkState: NetworkStateProvider = NetworkStateMonitor(AppContextHolder.appContext)
) : WebViewEventListener {

    /**
     * The ordinal of each constant is logged as restartReasonCode, so inserting or reordering
     * constants changes the codes; PROFILE_CHANGE, the seventh entry, is logged as 6.
     */
    enum class RestartReason {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE
    }

    /**
     * A null reason is accepted and yields only the base tracking payload, without restart keys.
     */
    override fun onInitializationRestart(reason: RestartReason?) {
        logger.logEvent(
            InitializationRestart(
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                restartTrackingInfo(reason)
            )
        )
    }

    /**
     * The returned session is the handle that must be passed back to a closing callback; nothing
     * here keeps a reference to it.
     */
    override fun onWebViewPresented(): Session {
        val event = WebViewPresentation(
            profileId,
            NetflixPlatformProvider.gamePlaySessionId,
            gameId,
            AppView.webView,
            buildTrackingInfo()
        )
        logger.logSession(event)
        return event
    }

    /**
     * Logged with the fixed webView view and nulls in the two unused slots; the caller owns the
     * returned session.
     */
    override fun onInitialization(): Session {
        val event = Initialization(
            profileId,
            AppView.webView,
            NetflixPlatformProvider.gamePlaySessionId,
            null,
            gameId,
            null,
            buildTrackingInfo()
        )
        logger.logSession(event)
        return event
    }

    override fun onOpenView(params: WebViewParams?): Session {
        // The three player sheets share the in-game player card view, and a null params or null
        // screen falls back to the generic webView view.
        val analyticsView = when (params?.screen) {
            WebViewScreen.PRIVACY_SETTINGS -> AppView.privacySettings
            WebViewScreen.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList
            WebViewScreen.FRIENDS_LIST -> AppView.gameSocialFriendsList
            WebViewScreen.ACTION_SHEET -> AppView.gameSocialInGamePlayerCard
            WebViewScreen.BLOCK_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
            WebViewScreen.REPORT_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
            null -> AppView.webView
        }

        // The second argument stays webView while the mapped view goes in the fourth slot, so the
        // record holds both the host view and the screen that was opened.
        val event = OpenView(
            profileId,
            AppView.webView,
            null,
            analyticsView,
            NetflixPlatformProvider.gamePlaySessionId,
            params,
            gameId,
            buildTrackingInfo()
        )
        logger.logSession(event)
        return event
    }

    /**
     * Each capability is turned into its string form for the record; unlike most callbacks, no
     * tracking payload is attached.
     */
    override fun onBridgeInit(info: WebBridgeInfo) {
        logger.logEvent(
            WebBridgeInit(
                info.capabilities.map { it.toString() }.toTypedArray(),
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * The same id is passed both as the second argument and as the alert id slot, with an empty
     * JSON payload since no alert body is available.
     */
    override fun onAlertPresented(id: Long) {
        logger.logEvent(
            AlertPresented(
                profileId,
                id,
                NetflixPlatformProvider.gamePlaySessionId,
                gameId,
                id,
                JSONObject(),
                AppView.webView,
                false,
                buildTrackingInfo()
            )
        )
    }

    /**
     * A missing alertId is logged as -1, and the alert's json is copied into a new JSONObject for
     * the payload.
     */
    override fun onAlertPresented(alert: WebViewAlert) {
        logger.logEvent(
            AlertPresented(
                profileId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                gameId,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.json),
                AppView.webView,
                false,
                buildTrackingInfo()
            )
        )
    }

    override fun onAlertClosed(alert: WebViewAlert, buttonType: AlertType) {
        logger.logEvent(
            AlertClosed(
                profileId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                when (buttonType) {
                    // Maps the UI button type onto the analytics action; with both enum values
                    // listed, the when needs no else branch.
                    AlertType.CANCEL -> AlertActionType.cancel
                    AlertType.CONFIRM -> AlertActionType.confirm
                },
                gameId,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.json),
                AppView.webView,
                null,
                CommandValue.WebViewAlertCloseCommand,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Records the outgoing message with its optional params and marks the direction as native to
     * web.
     */
    override fun onBridgeMessageSent(message: String, data: WebViewParams?) {
        logger.logEvent(
            BridgeMessageSent(
                message,
                data,
                BridgeMessageDirection.nativeToWeb,
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Incoming messages carry no data payload here, only the message string and the web to native
     * direction.
     */
    override fun onBridgeMessageReceived(message: String) {
        logger.logEvent(
            BridgeMessageReceived(
                message,
                null,
                BridgeMessageDirection.webToNative,
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Wraps the session passed in, so only sessions returned by the opening callbacks are
     * meaningful here.
     */
    override fun onSessionEnded(session: Session) {
        logger.logSession(SessionEnded(session))
    }

    override fun onSessionCanceled(session: Session) {
        logger.logSession(SessionCanceled(session))
    }

    /**
     * Marks the session failed without an error string.
     */
    override fun onActionFailed(session: Session) {
        logger.logSession(ActionFailed(session, null))
    }

    /**
     * The failure text comes from errorDetails, so a code without a lookup entry is logged as
     * UNKNOWN_ERROR.
     */
    override fun onActionFailed(session: Session, errorType: Int) {
        logger.logSession(ActionFailed(session, errorDetails(errorType).errorString))
    }

    /**
     * Both errorReason and errorDetails are derived from the same code; 8002 gives failedToLoad
     * with the code string "8002".
     */
    override fun onErrorOccurred(errorType: Int) {
        logger.logEvent(
            ErrorOccurred(
                null,
                errorReason(errorType),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(errorType),
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Same record as the single-argument overload, except params fills the fourth slot instead of
     * null.
     */
    override fun onErrorOccurred(errorType: Int, params: Any?) {
        logger.logEvent(
            ErrorOccurred(
                null,
                errorReason(errorType),
                ErrorType.socialApi,
                params,
                null,
                errorDetails(errorType),
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Builds the same fields as onErrorOccurred but as an UnrecoverableError record.
     */
    override fun onUnrecoverableError(errorType: Int) {
        logger.logEvent(
            UnrecoverableError(
                null,
                errorReason(errorType),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(errorType),
                profileId,
                gameId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                buildTrackingInfo()
            )
        )
    }

    /**
     * Rebuilt on every call, so each record reflects foreground and network state at the moment it
     * is logged.
     */
    private fun buildTrackingInfo(): TrackingInfo? {
        val cachedPlatformProvider = NetflixPlatformProvider.netflixPlatformProperty
        // Only an explicit true counts as foregrounded; a null platform property or any null along
        // the chain gives backgrounded.
        val appState = if (cachedPlatformProvider?.AuthFailureError()?.appLifecycle?.isAppInForeground == true) {
            AppStateType.foregrounded
        } else {
            AppStateType.backgrounded
        }

        // These four keys form the whole base payload that TrackingInfoFactory turns into tracking
        // info.
        val networkJson = JSONObject().apply {
            put("appState", appState)
            put("networkAvailable", networkState.isNetworkAvailable())
            put("networkConstrained", networkState.isNetworkConstrained)
            put("networkCellular", networkState.isCellular)
        }
        return TrackingInfoFactory.create(networkJson)
    }

    // Base tracking info with the restart reason's code and name merged in.
    private fun restartTrackingInfo(reason: RestartReason?): TrackingInfo? {
        // Starts from a fresh base payload and copies it through its string form into a mutable
        // JSONObject, or an empty one when the factory returns null.
        val trackingInfo = buildTrackingInfo()
        val infoJson = trackingInfo?.let { JSONObject(it.toString()) } ?: JSONObject()

        // For PROFILE_CHANGE this builds {"restartReasonCode": 6, "restartReasonName":
        // "PROFILE_CHANGE"}.
        val reasonTrackingInfo = reason?.let { nonNullReason ->
            val reasonJson = JSONObject().apply {
                put("restartReasonCode", nonNullReason.ordinal)
                put("restartReasonName", nonNullReason.name)
            }
            TrackingInfoFactory.create(reasonJson)
        }

        reasonTrackingInfo?.let {
            val reasonInfoJson = JSONObject(it.toString())
            // JSONObject.put replaces existing keys, so on a name clash the reason values win over
            // the base payload.
            reasonInfoJson.keys().forEach {
                infoJson.put(it, reasonInfoJson.get(it))
            }
        }

        // The merged object goes through the factory again, so the result has the same
        // TrackingInfo type as buildTrackingInfo.
        return TrackingInfoFactory.create(infoJson)
    }

    /**
     * Only the listed codes map to specific reasons; 8006, a null code and any other value fall
     * through to invalidState.
     */
    private fun errorReason(errorCode: Int?) = when (errorCode) {
        8000 -> ErrorReason.initializationError
        8001 -> ErrorReason.unrecoverableError
        8002 -> ErrorReason.failedToLoad
        8003 -> ErrorReason.didNotReceiveURLLoaded
        8004 -> ErrorReason.missingAutoLoginToken
        8005 -> ErrorReason.didNotReceiveWebBridgeReady
        8007 -> ErrorReason.timedOut
        else -> ErrorReason.invalidState
    }

    /**
     * The code is looked up in the shared error string table and also logged as its decimal
     * string, so 8007 sends "8007" beside its looked-up name.
     */
    private fun errorDetails(errorType: Int): ErrorDetails = ErrorDetails(
        SystemMetrics.ErrorCodes.Lookup.errorStrings[errorType] ?: "UNKNOWN_ERROR",
        "$errorType",
        true,
        null,
        null
    )

    companion object {
        // Read by every callback that logs a profile id; records logged before setProfileId carry
        // null.
        private var profileId: Long? = null

        // Replaces the id for all instances at once, and null clears it.
        fun setProfileId(id: Long?) {
            profileId = id
        }
    }
}
