/*
 * Turns a profile's stored achievements into flows for the screens: a filtered list, an
 * unlocked-of-displayed count, and the NEW unlocks waiting to be announced. Each flow comes from a
 * DAO query keyed on the profile guid fixed at construction. When that guid is null, each method
 * returns a flow of one empty value.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.config.GamesConfig
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.profile.ProfileTracker
import com.netflix.games.progression.achievements.store.MetricsStore
import com.netflix.games.progression.achievements.uiInfra.api.AchievementQuery
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/** Watches a profile's stored achievements for the screens. */
class AchievementObserver(
    private val store: MetricsStore,
    private val tracker: ProfileTracker,
    private val profileGuid: String?,
    private val gamesConfig: GamesConfig,
) {
    /** The achievements that the query's filters ask for: unlocked ones newest first, then locked ones. */
    fun observe(query: AchievementQuery): Flow<List<AchievementEntry>> {
        val profileGuid = profileGuid ?: return flowOf(emptyList())
        // Unlocked adds every state in the UNLOCKED group, while Locked adds only LOCKED, so
        // HIDDEN rows never match. An empty filter list asks for no states.
        val states = query.filters.flatMap {
            when (it) {
                AchievementFilter.Unlocked -> AchievementState.UNLOCKED
                AchievementFilter.Locked -> listOf(AchievementState.LOCKED)
            }
        }
        // The last two state lists tell the DAO which rows count as unlocked and which as locked,
        // so that it can order unlocked before locked.
        return store.dao.observeForDisplay(
            profileGuid,
            AchievementState.values(states),
            AchievementState.values(AchievementState.UNLOCKED),
            AchievementState.values(listOf(AchievementState.LOCKED)),
        )
    }

    /** Unlocked out of shown achievements. */
    fun achievementCount(): Flow<AchievementCount> {
        val profileGuid = profileGuid ?: return flowOf(AchievementCount(0, 0))
        // combine emits once both counts have a value, and again whenever either changes. For
        // example, 3 unlocked of 10 displayed gives AchievementCount(3, 10).
        return combine(
            store.dao.countByStates(profileGuid, AchievementState.values(AchievementState.UNLOCKED)),
            store.dao.countByStates(profileGuid, AchievementState.values(AchievementState.DISPLAYED)),
        ) { unlocked, total -> AchievementCount(unlocked, total) }
    }

    /** The unlocked achievements that the player has not been notified of, oldest unlock first. */
    fun newUnlocks(): Flow<List<AchievementEntry>> {
        val profileGuid = profileGuid ?: return flowOf(emptyList())
        // Uses the same query as the notification's triggers, so both see the same NEW entries in
        // unlock order.
        return store.dao.observeByStatesOrderedByUnlockTimeAsc(profileGuid, listOf(AchievementState.NEW.value))
    }
}
