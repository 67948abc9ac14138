package com.netflix.games.social.metrics

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.WebViewEventListener
import com.netflix.games.social.logging.WebViewEventLogger
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.GameplaySessionInfo
import com.netflix.games.social.ui.webview.SocialViewType
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewParams
import com.netflix.mediaclient.Log

/**
 * Where the social web view reports to client logging: its setup and command sessions, the error
 * codes of its failures (8000 and up), the commands sent and the alerts answered.
 */
interface MetricsSink {
    fun startSetupSession(): Session

    /** A tracked command's session. */
    fun start(action: String): Session

    fun endSession(session: Session, errorCode: Int? = null)

    fun cancelSession(session: Session)

    fun failSession(session: Session)

    fun report(code: Int, message: String? = null)

    fun reset(type: MetricsSinkImpl.ErrorType)

    fun recordCommand(name: String, action: String)

    fun reportGameplaySession(info: GameplaySessionInfo)

    fun reportAlertResponse(alert: WebViewAlert, type: AlertType)
}

/** Reports to client logging through the web-view logger. */
class MetricsSinkImpl(private val listener: WebViewEventListener = WebViewEventLogger()) : MetricsSink {
    /** Why the web view was torn down or set up again. */
    enum class ErrorType {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        RESET,
    }

    /** The view that a command ([action]) opens, if it opens one. */
    private fun params(action: String) = SocialViewType.entries.firstOrNull { it.view == action }?.let { WebViewParams(it.screen) }

    override fun startSetupSession(): Session = listener.onInitialization()

    override fun start(action: String): Session = listener.onOpenView(params(action))

    override fun endSession(session: Session, errorCode: Int?) =
        if (errorCode == null) listener.onSessionEnded(session) else listener.onActionFailed(session, errorCode)

    override fun cancelSession(session: Session) = listener.onSessionCanceled(session)

    override fun failSession(session: Session) = listener.onActionFailed(session)

    override fun report(code: Int, message: String?) {
        Log.e(TAG, "error $code ${message.orEmpty()}")
        if (code == 8001) listener.onUnrecoverableError(code) else listener.onErrorOccurred(code, message)
    }

    override fun reset(type: ErrorType) =
        listener.onInitializationRestart(WebViewEventLogger.RestartReason.entries.firstOrNull { it.name == type.name })

    override fun recordCommand(name: String, action: String) = listener.onBridgeMessageSent(name, params(action))

    override fun reportGameplaySession(info: GameplaySessionInfo) {
        Log.d(TAG, "gameplay session ${info.gameplaySessionId}")
    }

    override fun reportAlertResponse(alert: WebViewAlert, type: AlertType) = listener.onAlertClosed(alert, type)

    companion object {
        private const val TAG = "nf_socialWebViewMetrics"
    }
}
