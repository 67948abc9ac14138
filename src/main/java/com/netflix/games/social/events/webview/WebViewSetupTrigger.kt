package com.netflix.games.social.events.webview

import com.netflix.games.social.bridge.WebViewBridge

/** Why the social web view is set up afresh: the social controller's name for [WebViewBridge.Reason]. */
typealias WebViewSetupTrigger = WebViewBridge.Reason
