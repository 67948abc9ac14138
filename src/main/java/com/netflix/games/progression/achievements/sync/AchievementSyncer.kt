package com.netflix.games.progression.achievements.sync

import com.netflix.games.config.GamesConfig
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.profile.ProfileTracker
import com.netflix.games.progression.achievements.repository.MetricsRepositoryImpl
import com.netflix.games.progression.achievements.settings.AchievementSettings
import com.netflix.games.progression.achievements.store.MetricsStore
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The current profile's achievements: read from the store, synced and marked read on the server. */
class AchievementSyncer(
    private val userAgent: UserAgent?,
    private val store: MetricsStore,
    private val tracker: ProfileTracker,
    private val settings: AchievementSettings,
    private val gamesConfig: GamesConfig,
) {
    private val profileGuid get() = userAgent?.currentProfileGuid

    /** Marks the named unlocked achievements read, those the player has not seen as read yet. */
    suspend fun acknowledge(names: List<String>, sessionId: String?) {
        val profileGuid = profileGuid ?: return
        val client = gamesConfig.graphQLClient() ?: return
        val unread = store.dao.getByNames(profileGuid, names).filter { it.state == AchievementState.NEW || it.state == AchievementState.NOTIFIED }
        if (unread.isNotEmpty()) {
            MetricsRepositoryImpl(store).apply { setClient(client) }.putMetrics(profileGuid, unread, sessionId)
        }
    }

    /** The achievements shown to the player (not the hidden ones), unlocked first. */
    fun achievements(): Flow<List<AchievementEntry>> {
        val profileGuid = profileGuid ?: return flowOf(emptyList())
        return store.dao.observeForDisplay(
            profileGuid,
            AchievementState.values(AchievementState.DISPLAYED),
            AchievementState.values(AchievementState.UNLOCKED),
            AchievementState.values(listOf(AchievementState.LOCKED)),
        )
    }

    /** Syncs, then answers what is stored (what was stored before, when offline). */
    suspend fun load(): List<AchievementEntry> {
        val profileGuid = profileGuid ?: return emptyList()
        SyncCoordinator.sync(profileGuid, store, tracker, settings, null, gamesConfig)
        return store.dao.getAllForProfile(profileGuid)
    }
}
