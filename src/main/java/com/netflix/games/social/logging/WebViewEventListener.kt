/*
 * Declares the calls the social web view's logging receives. Three of them, onWebViewPresented,
 * onInitialization and onOpenView, return a Session, which is the type taken by onSessionEnded,
 * onSessionCanceled and the onActionFailed overloads. The remaining calls report restarts, alerts,
 * bridge messages and errors without a session.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebBridgeInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewParams

/** What the social web view tells client logging: its sessions, alerts, bridge messages and errors. */
interface WebViewEventListener {
    /**
     * Nullable because MetricsSinkImpl passes null when no RestartReason has the same name as its
     * ErrorType.
     */
    fun onInitializationRestart(reason: WebViewEventLogger.RestartReason?)

    fun onWebViewPresented(): Session

    fun onInitialization(): Session

    fun onOpenView(params: WebViewParams?): Session

    fun onBridgeInit(info: WebBridgeInfo)

    fun onAlertPresented(id: Long)

    fun onAlertPresented(alert: WebViewAlert)

    fun onAlertClosed(alert: WebViewAlert, buttonType: AlertType)

    fun onBridgeMessageSent(message: String, data: WebViewParams?)

    fun onBridgeMessageReceived(message: String)

    fun onSessionEnded(session: Session)

    fun onSessionCanceled(session: Session)

    fun onActionFailed(session: Session)

    fun onActionFailed(session: Session, errorType: Int)

    fun onErrorOccurred(errorType: Int)

    /**
     * MetricsSinkImpl passes the error message here as params, and routes code 8001 to
     * onUnrecoverableError instead.
     */
    fun onErrorOccurred(errorType: Int, params: Any?)

    fun onUnrecoverableError(errorType: Int)
}
