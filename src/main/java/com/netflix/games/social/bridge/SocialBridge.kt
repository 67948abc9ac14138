package com.netflix.games.social.bridge

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.WebViewEventListener
import com.netflix.games.social.logging.WebViewEventLogger
import com.netflix.games.social.ui.webview.WebViewAlert

/** The web-view screen's presentation as client logging sees it: its session, alerts and errors. */
interface SocialBridge {
    fun startSession(): Session

    fun endSession(session: Session)

    /** Ends a session without reporting it done (the page's session is gone). */
    fun discardSession(session: Session)

    fun onAlertShown(alert: WebViewAlert)

    fun onError(errorCode: Long)
}

/** Reports the web-view screen's presentation session, its alerts and errors through the web-view logger. */
class WebViewBridge(private val listener: WebViewEventListener = WebViewEventLogger()) : SocialBridge {
    /** Why the screen set the web view up again or tore it down. */
    enum class Reason {
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE,
    }

    override fun startSession(): Session = listener.onWebViewPresented()

    override fun endSession(session: Session) = listener.onSessionEnded(session)

    override fun discardSession(session: Session) = listener.onSessionCanceled(session)

    override fun onAlertShown(alert: WebViewAlert) = listener.onAlertPresented(alert)

    override fun onError(errorCode: Long) = listener.onErrorOccurred(errorCode.toInt())
}
