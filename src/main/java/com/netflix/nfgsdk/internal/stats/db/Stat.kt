/*
 * Holds one stat reading as a row of the Room table stats_table, keyed by a unique string and
 * tagged with a profile GUID, name, value, timestamp, retry count and first-sync timestamp. equals
 * and hashCode cover every column, and accessor functions return the same columns under other
 * names.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * retries is the only mutable column; retries and firstSyncTimestamp default to 0 when a row is
 * built without them.
 */
@Entity(tableName = "stats_table")
class Stat(@ColumnInfo(name = "unique_key")
           @PrimaryKey val uniqueKey: String,
           @ColumnInfo(name = "profile_guid") val profileGuid: String,
           @ColumnInfo(name = "name") val name: String,
           @ColumnInfo(name = "value") val value: Long,
           @ColumnInfo(name = "timestamp") val timestamp: Long,
           @ColumnInfo(name = "retries") var retries: Int = 0,
           @ColumnInfo(name = "first_sync_timestamp") val firstSyncTimestamp: Long = 0) {

    /**
     * Prints the columns in declaration order between pipes, e.g. "| k1 | p1 | score | 5 | 1000 |
     * 0 | 0 |".
     */
    override fun toString(): String {
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
    }

    /**
     * Two stats are equal only when all seven columns match, so the same key with a different
     * retry count is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stat) return false

        if (uniqueKey != other.uniqueKey) return false
        if (profileGuid != other.profileGuid) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (timestamp != other.timestamp) return false
        if (retries != other.retries) return false
        if (firstSyncTimestamp != other.firstSyncTimestamp) return false

        return true
    }

    /**
     * Folds each column's hash in declaration order with multiplier 31; because retries is
     * included, changing it changes the hash.
     */
    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        result = 31 * result + profileGuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + retries.hashCode()
        result = 31 * result + firstSyncTimestamp.hashCode()
        return result
    }

    /** The stat's key, under the names the stats batch and its logging read it by. */
    val requestId get() = uniqueKey
    val id get() = uniqueKey
    val retryCount get() = retries

    /** How long the stat has waited since it was submitted, in milliseconds. */
    val elapsedTime get() = com.netflix.nfgsdk.internal.stats.StatResults.elapsedRealtime() - timestamp

    // The columns under the names that the stats code and the DAO read them by
    fun JSONException() = uniqueKey
    fun values() = profileGuid
    fun valueOf() = name
    fun AuthFailureError() = value
    fun NetworkError() = timestamp
    fun ServerError() = retries
    fun ParseError() = firstSyncTimestamp
}
