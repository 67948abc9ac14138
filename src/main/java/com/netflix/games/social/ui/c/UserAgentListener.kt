/*
 * Reacts to user-status events for the social UI controller. On a profile change, it rebuilds and
 * refreshes the web view in WEBVIEW mode on the UI context, starts a sync tagged "profileChange"
 * in a separate coroutine, and updates the session tracker with fresh metrics. Logout resets the
 * tracker, and login does nothing.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.social.events.webview.WebViewSetupTrigger
import com.netflix.games.social.ui.SocialUiMode as UiMode
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserStatusListenerAdapter as SimpleUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

class UserAgentListener(
    private val collector: SocialUiController,
) : SimpleUserAgentListener() {
    override fun onProfileChange(profileChanged: Boolean) {
        // Returns early when the flag is false, so none of the three steps below run.
        if (!profileChanged) return
        collector.launch(collector.uiContext) {
            if (collector.uiMode == UiMode.WEBVIEW) {
                Log.d("nf_socialUiAgentImpl", "profile changed setup social webview")
                collector.prepareWebView()
                // Remaining parameters keep their default values
                collector.webViewBuilder?.refresh(true, WebViewSetupTrigger.PROFILE_CHANGE)
            }
        }

        collector.launch {
            collector.sync("profileChange")
        }

        // Runs on the calling thread right after both launches return, without waiting for either
        // coroutine.
        collector.sessionTracker.update(collector.createMetrics())
    }

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        collector.sessionTracker.reset()
    }

    override fun onLogin() = Unit
}
