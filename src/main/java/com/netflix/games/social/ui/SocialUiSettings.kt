package com.netflix.games.social.ui

/** The configuration's settings of the social screens: the web view's timeouts. */
data class SocialUiSettings(val webViewConfig: WebViewConfig = WebViewConfig())

/** How long the social web view may take to set up, to reset and to load a view, in seconds. */
data class WebViewConfig(
    val setupTimeout: Long = 10L,
    val resetTimeout: Long = 5L,
    val loadingTimeout: Long = 10L,
)
