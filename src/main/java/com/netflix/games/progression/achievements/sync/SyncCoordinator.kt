package com.netflix.games.progression.achievements.sync

import com.netflix.games.config.GamesConfig
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.profile.ProfileTracker
import com.netflix.games.progression.achievements.repository.MetricsRepositoryImpl
import com.netflix.games.progression.achievements.settings.AchievementSettings
import com.netflix.games.progression.achievements.store.MetricsStore
import com.netflix.mediaclient.Log
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Brings a profile's achievements in step with the server, one sync at a time: the unlocks made on
 * the device are sent first (each at most [AchievementSettings.maxUnlockRetries] times), then the
 * server's achievements are fetched and stored.
 */
object SyncCoordinator {
    private val mutex = Mutex()

    /** Returns whether the achievements were fetched. */
    suspend fun sync(
        profileGuid: String?,
        store: MetricsStore,
        tracker: ProfileTracker,
        settings: AchievementSettings,
        sessionId: String?,
        gamesConfig: GamesConfig,
    ): Boolean {
        if (profileGuid == null) return false
        val client = gamesConfig.graphQLClient() ?: return false
        val repository = MetricsRepositoryImpl(store).apply { setClient(client) }
        return mutex.withLock {
            val pending = store.dao.getByStatesOrderedByUnlockTimeAsc(profileGuid, listOf(AchievementState.UNLOCK_PENDING.value))
                .filter { it.unlockRetryCount < settings.maxUnlockRetries }
            if (pending.isNotEmpty()) {
                repository.setMetrics(profileGuid, pending, sessionId ?: UUID.randomUUID().toString())
            }
            val status = repository.fetchMetric(profileGuid, sessionId).status()
            Log.d("nf_achievementSync", "sync of $profileGuid: $status")
            if (status == AchievementStatus.OK) tracker.onSynced(profileGuid)
            status == AchievementStatus.OK
        }
    }
}
