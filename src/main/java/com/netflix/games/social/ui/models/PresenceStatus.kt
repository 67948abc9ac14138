package com.netflix.games.social.ui.models

/** A player's presence as the social screens show it. */
enum class PresenceStatus {
    Available,
    Away,
    NA,
}
