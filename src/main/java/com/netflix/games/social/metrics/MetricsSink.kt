package com.netflix.games.social.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.GameplaySessionInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.Log
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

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

/** A session of the social web view: its setup, or one command ([action]). */
class SocialWebViewSession(val action: String) : Session() {
    override fun toJSONObject(): JSONObject = super.toJSONObject().put("action", action)
}

/** Reports to the client-logging sessions and logs the rest. */
class MetricsSinkImpl : MetricsSink {
    /** Why the web view was torn down or set up again. */
    enum class ErrorType {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        RESET,
    }

    private val ids = ConcurrentHashMap<Session, Long>()

    private fun begin(session: Session): Session {
        ids[session] = Logger.startSession(session)
        return session
    }

    private fun finish(session: Session, how: String) {
        Log.d(TAG, "session ${(session as? SocialWebViewSession)?.action} $how")
        ids.remove(session)?.let { Logger.endSession(it) }
    }

    override fun startSetupSession(): Session = begin(SocialWebViewSession("setup"))

    override fun start(action: String): Session = begin(SocialWebViewSession(action))

    override fun endSession(session: Session, errorCode: Int?) = finish(session, if (errorCode == null) "ended" else "failed $errorCode")

    override fun cancelSession(session: Session) = finish(session, "cancelled")

    override fun failSession(session: Session) = finish(session, "failed")

    override fun report(code: Int, message: String?) {
        Log.e(TAG, "error $code ${message.orEmpty()}")
    }

    override fun reset(type: ErrorType) {
        Log.d(TAG, "reset $type")
    }

    override fun recordCommand(name: String, action: String) {
        Log.d(TAG, "command $name ($action)")
    }

    override fun reportGameplaySession(info: GameplaySessionInfo) {
        Log.d(TAG, "gameplay session ${info.gameplaySessionId}")
    }

    override fun reportAlertResponse(alert: WebViewAlert, type: AlertType) {
        Log.d(TAG, "alert ${alert.alertId} answered ${type.value}")
    }

    companion object {
        private const val TAG = "nf_socialWebViewMetrics"
    }
}
