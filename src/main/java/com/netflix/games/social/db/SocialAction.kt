package com.netflix.games.social.db

/** What the player can do about another player. */
enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    BLOCK,
    UNBLOCK,
    REPORT,
    REMOVE_FRIEND,
}
