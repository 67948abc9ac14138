package com.netflix.games.social.ui.errors

/** Where a social web view failure comes from: its setup, the network, or the page's bridge. */
enum class Origin {
    INIT,
    NETWORK,
    BRIDGE,
}
