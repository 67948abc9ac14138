package com.netflix.games.social.bridge

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.metrics.SocialWebViewSession
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.Log
import java.util.concurrent.ConcurrentHashMap

/** The web-view screen's presentation as client logging sees it: its session, alerts and errors. */
interface SocialBridge {
    fun startSession(): Session

    fun endSession(session: Session)

    /** Ends a session without reporting it done (the page's session is gone). */
    fun discardSession(session: Session)

    fun onAlertShown(alert: WebViewAlert)

    fun onError(errorCode: Long)
}

/** Reports the web-view screen's presentation session to client logging and logs its alerts and errors. */
class WebViewBridge : SocialBridge {
    /** Why the screen set the web view up again or tore it down. */
    enum class Reason {
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE,
    }

    private val ids = ConcurrentHashMap<Session, Long>()

    override fun startSession(): Session {
        val session = SocialWebViewSession("presentation")
        ids[session] = Logger.startSession(session)
        return session
    }

    override fun endSession(session: Session) {
        ids.remove(session)?.let { Logger.endSession(it) }
    }

    override fun discardSession(session: Session) {
        ids.remove(session)
        Log.d(TAG, "presentation session discarded")
    }

    override fun onAlertShown(alert: WebViewAlert) {
        Log.d(TAG, "alert ${alert.alertId} shown")
    }

    override fun onError(errorCode: Long) {
        Log.e(TAG, "error NGP-2-$errorCode")
    }

    companion object {
        private const val TAG = "nf_socialWebViewBridge"
    }
}
