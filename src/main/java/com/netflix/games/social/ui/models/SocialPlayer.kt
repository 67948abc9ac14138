package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship

/**
 * Another player as the social screens and the game's social API see them: ID, handle, avatar,
 * relationship with the current player, presence (and the game they play) and, for a blocked
 * player, when they were blocked.
 */
data class SocialPlayer(
    val playerId: String,
    val name: String?,
    val avatarUrl: String?,
    val relationship: SocialRelationship,
    val presence: PresenceStatus,
    val gameId: Int?,
    val gameTitle: String?,
    val blockedAt: Long?,
    val evidence: List<SocialEvidence>,
    /** When the player was last seen active (their presence's time), null when unknown. */
    val presenceTimestamp: Long? = null,
    /** Whether the current player has seen the change of this relationship yet. */
    val notificationState: com.netflix.games.social.db.SocialNotificationState = com.netflix.games.social.db.SocialNotificationState.NONE,
) {
    companion object {
        fun from(entry: SocialPlayerEntry) = SocialPlayer(
            entry.ucid,
            entry.handle,
            entry.avatarUrl,
            entry.relationship,
            if (entry.presence == com.netflix.games.social.PresenceStatus.ONLINE) PresenceStatus.Available else PresenceStatus.Away,
            entry.presenceAppId,
            entry.presenceAppTitle,
            entry.playerBlockedTimestamp,
            entry.socialEvidences,
            entry.presenceLatestTimestamp,
            entry.notificationState,
        )
    }
}
