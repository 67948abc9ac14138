package com.netflix.games.social.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netflix.games.social.PresenceStatus

/**
 * Another player as the current player (profile_ucid) knows them: handle, avatar, relationship,
 * notification state, presence and the evidence that suggests them. One row per pair of players.
 */
@Entity(tableName = "social_player_table", primaryKeys = ["profile_ucid", "ucid"])
data class SocialPlayerEntry(
    @ColumnInfo(name = "profile_ucid") val profileUcid: String,
    @ColumnInfo(name = "ucid") val ucid: String,
    @ColumnInfo(name = "handle") val handle: String?,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "relationship") val relationship: SocialRelationship,
    @ColumnInfo(name = "notification_state") val notificationState: SocialNotificationState,
    @ColumnInfo(name = "presence") val presence: PresenceStatus,
    @ColumnInfo(name = "presence_latest_timestamp") val presenceLatestTimestamp: Long?,
    @ColumnInfo(name = "presence_app_title") val presenceAppTitle: String?,
    @ColumnInfo(name = "presence_app_id") val presenceAppId: Int?,
    @ColumnInfo(name = "player_blocked_timestamp") val playerBlockedTimestamp: Long?,
    @ColumnInfo(name = "social_evidences") val socialEvidences: List<SocialEvidence>,
)
