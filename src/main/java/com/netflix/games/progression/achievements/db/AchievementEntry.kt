package com.netflix.games.progression.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * An achievement of a profile as the device knows it: the server's definition and status, and
 * where the device is in unlocking it and notifying the player of it ([state]).
 */
@Entity(tableName = "achievement_table", primaryKeys = ["profile_guid", "name"])
data class AchievementEntry(
    @ColumnInfo(name = "profile_guid") val profileGuid: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "locked_description") val lockedDescription: String?,
    @ColumnInfo(name = "unlocked_description") val unlockedDescription: String?,
    @ColumnInfo(name = "locked_icon_url") val lockedIconUrl: String?,
    @ColumnInfo(name = "unlocked_icon_url") val unlockedIconUrl: String?,
    @ColumnInfo(name = "unlock_timestamp") val unlockTimestamp: Long?,
    @ColumnInfo(name = "notification_timestamp") val notificationTimestamp: Long?,
    @ColumnInfo(name = "remote_create_timestamp") val remoteCreateTimestamp: Long?,
    @ColumnInfo(name = "achievement_type") val achievementType: AchievementType,
    @ColumnInfo(name = "stat_name") val statName: String?,
    @ColumnInfo(name = "stat_threshold_value") val statThresholdValue: Long,
    @ColumnInfo(name = "state") val state: AchievementState,
    @ColumnInfo(name = "unlock_retry_count") val unlockRetryCount: Int,
    @ColumnInfo(name = "notify_retry_count") val notifyRetryCount: Int,
    @ColumnInfo(name = "locked_sort_order") val lockedSortOrder: Int,
)

/** What unlocks an achievement: the game's own call, or a stat of the player reaching a threshold. */
enum class AchievementType(val value: Int) {
    MANUAL(0),
    STAT(1),
}

/**
 * Where an achievement stands. An unlock made on the device waits in UNLOCK_PENDING until the server
 * has it; an unlocked achievement is NEW until the player has been notified of it, NOTIFIED until
 * it is marked read, then READ. HIDDEN is a locked achievement that is not shown.
 */
enum class AchievementState(val value: Int) {
    LOCKED(0),
    HIDDEN(1),
    UNLOCK_PENDING(2),
    NEW(3),
    NOTIFIED(4),
    READ(5);

    companion object {
        val UNLOCKED = listOf(UNLOCK_PENDING, NEW, NOTIFIED, READ)
        val DISPLAYED = UNLOCKED + LOCKED

        fun of(value: Int): AchievementState? = entries.firstOrNull { it.value == value }

        fun values(states: List<AchievementState>): List<Int> = states.map { it.value }
    }
}

/** Stores the two enums as their values. */
class Converters {
    fun fromAchievementType(type: AchievementType): Int = type.value

    fun toAchievementType(value: Int): AchievementType = AchievementType.entries.firstOrNull { it.value == value } ?: AchievementType.MANUAL

    fun fromAchievementState(state: AchievementState): Int = state.value

    fun toAchievementState(value: Int): AchievementState? = AchievementState.of(value)
}
