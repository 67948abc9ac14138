package com.netflix.games.progression.achievements.store

import com.netflix.games.progression.achievements.db.AchievementDao

/**
 * The device's store of achievements, over the achievements database ([dao]): what the requests
 * keep of the server's answers, and what the feature asks of the stored data as a whole.
 */
class MetricsStore(val dao: AchievementDao) {
    /** Whether any achievements are stored. */
    suspend fun refreshCache(): Boolean = dao.hasAchievements()

    /** The profiles that have achievements stored. */
    suspend fun storedProfileGuids(): List<String> = dao.getProfileGuids()

    /** The keys of a profile's stored achievements, for [deleteStats]. */
    suspend fun deleteStatsFor(profileGuid: String): List<String> =
        dao.getAllForProfile(profileGuid).map { profileGuid + KEY_SEPARATOR + it.name }

    /** Deletes the stored achievements of the given keys. */
    suspend fun deleteStats(keys: List<String>) {
        keys.forEach { key ->
            dao.delete(key.substringBefore(KEY_SEPARATOR), key.substringAfter(KEY_SEPARATOR))
        }
    }

    private companion object {
        const val KEY_SEPARATOR = "\n"
    }
}
