package com.netflix.games.social.ui

/** How social is shown: not at all, as the SDK's own screens, or as the games web view. */
enum class SocialUiMode {
    NONE,
    NATIVE,
    WEBVIEW,
}
