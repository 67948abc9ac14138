/*
 * Room DAO for stats_table: inserts or replaces rows, reads a profile's stats oldest first with an
 * optional cap, lists distinct profiles, deletes by primary key and updates retry data in place.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StatDao {

    /**
     * Inserting a stat whose unique_key already exists overwrites that whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(stat: Stat)

    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp")
    fun getStatsByProfile(profileGuid: String): List<Stat>

    /**
     * Returns at most maxSize of the profile's oldest rows.
     */
    @Query("SELECT * FROM stats_table WHERE profile_guid = :profileGuid ORDER BY timestamp ASC LIMIT :maxSize")
    fun getStatsByProfileLimit(profileGuid: String, maxSize: Int): List<Stat>

    /**
     * Returns the number of rows removed, 0 when no row has this stat's key.
     */
    @Delete
    fun delete(stat: Stat): Int

    @Delete
    fun delete(stats: List<Stat>)

    @Query("SELECT DISTINCT profile_guid FROM stats_table")
    fun getProfileGuids(): List<String>

    /**
     * Changes only the row whose key matches; an unknown key changes nothing.
     */
    @Query("UPDATE stats_table SET retries = :retries, first_sync_timestamp = :firstSyncTimestamp WHERE unique_key = :uniqueKey")
    fun updateRetries(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)
}
