package com.netflix.games.social.ui.d

import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialUser

/**
 * The friends list's order: friends online first (those playing this game before others), then
 * away, then without presence; within each, by [sortKey]: "RECENT" puts the most recently active
 * first, anything else orders by handle (case-insensitive).
 */
class FriendComparator(private val sortKey: String?) : Comparator<SocialUser> {
    override fun compare(a: SocialUser, b: SocialUser): Int {
        val byPresence = rank(a.presence).compareTo(rank(b.presence))
        if (byPresence != 0) return byPresence
        if (sortKey == RECENT) {
            val byActivity = (b.presenceTimestamp ?: 0L).compareTo(a.presenceTimestamp ?: 0L)
            if (byActivity != 0) return byActivity
        }
        return handle(a).compareTo(handle(b))
    }

    private fun rank(status: PresenceStatus) = when (status) {
        PresenceStatus.Available -> 0
        PresenceStatus.Away -> 1
        PresenceStatus.NA -> 2
    }

    companion object {
        const val RECENT = "RECENT"
        const val NAME = "NAME"
    }
}

private fun handle(user: SocialUser) = (user.name ?: user.playerId).lowercase()

/** The received invitations' order: unread ones first, then by handle (case-insensitive). */
object InviteOrdering {
    fun comparator(): Comparator<SocialUser> =
        compareBy<SocialUser> { if (it.notificationState == SocialNotificationState.UNREAD) 0 else 1 }.thenBy { handle(it) }
}
