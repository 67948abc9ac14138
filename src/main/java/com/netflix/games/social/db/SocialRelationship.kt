package com.netflix.games.social.db

/** The current player's relationship with another player, as the social store keeps it. */
enum class SocialRelationship {
    NONE,
    SUGGESTED,
    CONNECTED,
    OUTGOING_INVITE,
    INCOMING_INVITE,
    MUTUAL_INVITE,
    BLOCKED,
}

/** Why a player is suggested as a friend. */
enum class SocialEvidence {
    NONE,
    SAME_ACCOUNT,
}

/**
 * Whether the current player has been told of an entry's invitation or new friendship: not at
 * all (NONE), told of it but not yet seen (UNREAD), shown it (NOTIFIED) or acknowledged it.
 */
enum class SocialNotificationState {
    NONE,
    UNREAD,
    NOTIFIED,
    ACKNOWLEDGED,
}
