package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtils
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerExtraFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus

/**
 * Another player as the server answered for the current player (profileUcid). [unread] is true
 * while an invitation or a friendship has not been read.
 */
data class ServerSocialEntry(
    val profileUcid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: SocialRelationship,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val playerBlockedTimestamp: Long?,
    val socialEvidences: List<SocialEvidence>,
    val unread: Boolean = false,
) {
    /**
     * The stored entry: an unread invitation or friendship stays as the store had it once it was
     * shown, a read one is acknowledged, and any other relationship has nothing to tell.
     */
    fun toEntry(stored: SocialPlayerEntry?): SocialPlayerEntry {
        val notifiable = relationship == SocialRelationship.INCOMING_INVITE ||
            relationship == SocialRelationship.MUTUAL_INVITE || relationship == SocialRelationship.CONNECTED
        val state = when {
            !notifiable -> SocialNotificationState.NONE
            !unread -> SocialNotificationState.ACKNOWLEDGED
            stored != null && stored.relationship == relationship && stored.notificationState != SocialNotificationState.NONE ->
                stored.notificationState
            else -> SocialNotificationState.UNREAD
        }
        return SocialPlayerEntry(
            profileUcid, ucid, handle ?: stored?.handle, avatarUrl ?: stored?.avatarUrl, relationship, state, presence,
            presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences,
        )
    }

    companion object {
        /** A player as the server's player fragments describe them to the current player ([profileUcid]). */
        fun from(profileUcid: String, fields: ExtLogger, extra: PlayerExtraFields, unread: Boolean): ServerSocialEntry {
            val presence = SocialUtils.presenceOf(extra.presence?.status)
            return ServerSocialEntry(
                profileUcid,
                fields.id,
                fields.publicIdentity?.handle?.fullHandle,
                fields.profileIcon?.onNGPPlayer_ProfileIcon?.url as? String,
                SocialUtils.resolveRelationship(
                    extra.socialEvidence.socialEvidence.map { it.type },
                    extra.friendshipStatus ?: NGPFriendship_FriendshipStatus.NONE,
                    extra.blockStatus ?: BlockStatus.NOT_BLOCKED,
                ),
                presence,
                SocialUtils.parsePresenceTime(presence, extra.presence?.activeAt as? String),
                extra.presence?.app?.title,
                extra.presence?.app?.id,
                (extra.blockedAt as? String)?.let { SocialUtils.parseRfc3339ToUnixTime(it) },
                SocialUtils.evidenceFor(extra.socialEvidence),
                unread,
            )
        }
    }
}
