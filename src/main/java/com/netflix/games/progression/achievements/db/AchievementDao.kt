/*
 * A Room DAO over achievement_table, keyed by profile and achievement name. Its transactional
 * default methods combine the declared queries. saveForProfile deletes rows the server dropped and
 * then calls mergeForProfile, which reads the stored rows by name and writes merged copies through
 * the REPLACE insert. The retry counters are raised in place only while a row is still in the
 * given state. The Flow queries re-emit whenever the table changes. The companion returns one
 * MetricsStore per application context and builds the database on first use.
 */
package com.netflix.games.progression.achievements.db

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.Transaction
import com.netflix.games.progression.achievements.store.MetricsStore
import kotlinx.coroutines.flow.Flow

/** The achievements of each profile ([AchievementEntry]), in achievement_table. */
@Dao
interface AchievementDao {
    /**
     * Stores the server's achievements of a profile: those the server no longer has are deleted,
     * the others merged as [mergeForProfile] does; a row in [state] stays even when the server
     * does not list it.
     */
    @Transaction
    suspend fun saveForProfile(profileGuid: String, entries: List<AchievementEntry>, state: Int) {
        // A set makes each membership test in the filter a hash lookup. With an empty entries
        // list, every stored row not in state is deleted.
        val names = entries.map { it.name }.toSet()
        getAllForProfile(profileGuid)
            .filter { it.name !in names && it.state.value != state }
            .forEach { delete(profileGuid, it.name) }
        // This runs in the same transaction as the deletes, so a reader sees both changes or
        // neither.
        mergeForProfile(profileGuid, entries, state)
    }

    @Transaction
    suspend fun saveAll(vararg achievements: AchievementEntry) {
        insert(*achievements)
    }

    /**
     * Stores newer copies of a profile's achievements over the stored ones. A stored row in
     * [state] (an unlock the server does not have yet) is kept while the newer copy is locked; the
     * device's own notification state and retry counts are kept.
     */
    @Transaction
    suspend fun mergeForProfile(profileGuid: String, entries: List<AchievementEntry>, state: Int) {
        // Only the incoming names are read, and keying them by name gives each entry's stored row
        // in a single lookup.
        val stored = getByNames(profileGuid, entries.map { it.name }).associateBy { it.name }
        insert(*entries.map { entry ->
            val old = stored[entry.name]
            // Suppose state is 2 (UNLOCK_PENDING). A stored UNLOCK_PENDING row meeting an incoming
            // LOCKED copy is kept whole. A stored NOTIFIED row meeting an incoming NEW copy takes
            // the server's fields but stays NOTIFIED. An incoming unlock timestamp replaces the
            // stored one only when it is not null.
            when {
                old == null -> entry
                old.state.value == state && (entry.state == AchievementState.LOCKED || entry.state == AchievementState.HIDDEN) -> old
                else -> entry.copy(
                    state = if (entry.state == AchievementState.NEW && old.state == AchievementState.NOTIFIED) old.state else entry.state,
                    unlockTimestamp = entry.unlockTimestamp ?: old.unlockTimestamp,
                    notificationTimestamp = old.notificationTimestamp,
                    unlockRetryCount = old.unlockRetryCount,
                    notifyRetryCount = old.notifyRetryCount,
                )
            }
        }.toTypedArray())
    }

    /**
     * REPLACE deletes any row with the same profile_guid and name before inserting, which is how
     * mergeForProfile and saveAll overwrite rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg achievements: AchievementEntry)

    /**
     * The state condition makes this a no-op once the row has left currentState. The caller cannot
     * tell whether a row matched.
     */
    @Query("UPDATE achievement_table SET unlock_retry_count = unlock_retry_count + 1 WHERE profile_guid = :profileGuid AND state = :currentState AND name = :name")
    suspend fun incrementUnlockRetryCount(profileGuid: String, name: String, currentState: Int)

    @Query("UPDATE achievement_table SET notify_retry_count = notify_retry_count + 1 WHERE profile_guid = :profileGuid AND state = :currentState AND name = :name")
    suspend fun incrementNotifyRetryCount(profileGuid: String, name: String, currentState: Int)

    /**
     * Returns null when the profile has no achievement by that name.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND name = :name LIMIT 1")
    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?

    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states) ORDER BY unlock_timestamp ASC")
    suspend fun getByStatesOrderedByUnlockTimeAsc(profileGuid: String, states: List<Int>): List<AchievementEntry>

    /**
     * In SQLite an ascending sort puts NULL timestamps first, so rows never notified come before
     * the others.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states) ORDER BY notification_timestamp ASC")
    suspend fun getByStatesOrderedByNotificationTimeAsc(profileGuid: String, states: List<Int>): List<AchievementEntry>

    /**
     * With no direction given, SQLite sorts ascending, so this returns the same order as
     * getByStatesOrderedByUnlockTimeAsc.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states) ORDER BY unlock_timestamp")
    suspend fun getByStatesOrderedByUnlockTime(profileGuid: String, states: List<Int>): List<AchievementEntry>

    /**
     * An empty names list matches no rows.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND name IN (:names)")
    suspend fun getByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    /**
     * Orders by locked_sort_order ascending; ties go to the newest server creation time first.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid ORDER BY locked_sort_order ASC, remote_create_timestamp DESC")
    suspend fun getAllForProfile(profileGuid: String): List<AchievementEntry>

    /**
     * Checks across all profiles, not just one.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM achievement_table)")
    suspend fun hasAchievements(): Boolean

    @Query("SELECT DISTINCT profile_guid FROM achievement_table")
    suspend fun getProfileGuids(): List<String>

    /**
     * Returns the number of rows deleted. Because the key is profile plus name, this is 0 or 1.
     */
    @Query("DELETE FROM achievement_table where profile_guid = :profileGuid AND name = :name")
    suspend fun delete(profileGuid: String, name: String): Int

    /**
     * The Flow emits the whole list again each time Room sees achievement_table change.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states) ORDER BY unlock_timestamp ASC")
    fun observeByStatesOrderedByUnlockTimeAsc(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>>

    /**
     * Unlocked rows come first, newest unlock first. Locked rows follow, ordered by
     * locked_sort_order and then newest creation. A state that is in states but in neither list
     * gets NULL from the first CASE and sorts ahead of both groups.
     */
    @Query("SELECT * FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states) ORDER BY CASE WHEN state IN (:unlockedStates) THEN 0 WHEN state IN (:lockedStates) THEN 1 END, CASE WHEN state IN (:unlockedStates) THEN unlock_timestamp END DESC, CASE WHEN state IN (:lockedStates) THEN locked_sort_order END ASC, CASE WHEN state IN (:lockedStates) THEN remote_create_timestamp END DESC")
    fun observeForDisplay(profileGuid: String, states: List<Int>, unlockedStates: List<Int>, lockedStates: List<Int>): Flow<List<AchievementEntry>>

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid ")
    fun countForProfile(profileGuid: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = :profileGuid AND state IN (:states)")
    fun countByStates(profileGuid: String, states: List<Int>): Flow<Int>

    companion object {
        // Holds the application context with its store. A different application context makes
        // invoke build and cache a new pair.
        private var store: Pair<Context, MetricsStore>? = null

        /** The achievements store of the app, over its one achievements database. */
        @Synchronized
        operator fun invoke(context: Context): MetricsStore {
            // Keying on the application context keeps the cache from holding a shorter-lived
            // context such as an Activity.
            val app = context.applicationContext
            // An identity match returns the cached store, so repeated calls never build a second
            // database on the same file.
            store?.takeIf { it.first === app }?.let { return it.second }
            // The database file is named here. Room opens it on the first query, not at build
            // time.
            val dao = Room.databaseBuilder(app, AchievementDatabase::class.java, "nf_achievements_database").build().achievementDao()
            return MetricsStore(dao).also { store = app to it }
        }
    }
}
