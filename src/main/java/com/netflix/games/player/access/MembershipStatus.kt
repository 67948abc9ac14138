package com.netflix.games.player.access

/** The player's kind of account, as the games see it. */
enum class MembershipStatus {
    GUEST,
    REGISTERED_GUEST,
    MEMBER,
}
