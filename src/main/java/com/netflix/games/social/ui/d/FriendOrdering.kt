package com.netflix.games.social.ui.d

import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialUser

/**
 * The friends list's order: friends online first (those playing the game of [gameId], the one
 * being played, before others), then away, then without presence; within each, by handle
 * (case-insensitive).
 */
class FriendComparator(private val gameId: Int?) : Comparator<SocialUser> {
    override fun compare(a: SocialUser, b: SocialUser): Int {
        val byPresence = rank(a).compareTo(rank(b))
        if (byPresence != 0) return byPresence
        return handle(a).compareTo(handle(b))
    }

    private fun rank(user: SocialUser) = when (user.presence) {
        PresenceStatus.Available -> if (gameId != null && user.gameId == gameId) 0 else 1
        PresenceStatus.Away -> 2
        PresenceStatus.NA -> 3
    }
}

private fun handle(user: SocialUser) = (user.name ?: user.playerId).lowercase()

/** The received invitations' order: unread ones first, then by handle (case-insensitive). */
object InviteOrdering {
    fun comparator(): Comparator<SocialUser> =
        compareBy<SocialUser> { if (it.notificationState == SocialNotificationState.UNREAD) 0 else 1 }.thenBy { handle(it) }
}
