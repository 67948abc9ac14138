package com.netflix.nfgsdk.internal.stats.db

import android.content.Context
import androidx.room.Room

/**
 * The stats waiting to be sent, kept in [StatsDatabase] until the server has answered for them.
 * Called from the stats job's worker threads only.
 */
internal class valueOf(context: Context) {
    private val dao = Room.databaseBuilder(context, StatsDatabase::class.java, "nf_stats_database").build().statDao()

    /** The profiles that have stats stored. */
    fun NetworkError(): List<String> = dao.getProfileGuids()

    /** All stats of a profile. */
    fun AuthFailureError(profileGuid: String): List<Stat> = dao.getStatsByProfile(profileGuid)

    fun AuthFailureError(stat: Stat) = dao.insert(stat)

    fun JSONException(stats: List<Stat>) = dao.delete(stats)

    /** Returns 0 when the stat was no longer stored. */
    fun NetworkError(stat: Stat): Int = dao.delete(stat)

    /** The next batch of a profile's stats to send, oldest first. */
    fun NetworkError(profileGuid: String): List<Stat> = dao.getStatsByProfileLimit(profileGuid, BATCH_SIZE)

    /** A send the server could not take yet: one more retry, the first attempt's time kept. */
    fun valueOf(stat: Stat) = dao.updateRetries(
        stat.uniqueKey,
        stat.retries + 1,
        if (stat.firstSyncTimestamp == 0L) com.netflix.nfgsdk.internal.stats.StatResults.elapsedRealtime() else stat.firstSyncTimestamp,
    )

    private companion object {
        const val BATCH_SIZE = 25
    }
}
