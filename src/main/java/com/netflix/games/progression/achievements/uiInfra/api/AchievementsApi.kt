package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilter
import kotlinx.coroutines.flow.Flow

/** The achievements of the current profile that a screen observes. */
data class AchievementQuery(val filters: List<AchievementFilter>)

/** The achievements feature as the SDK's screens use it. */
interface AchievementUiAgent {
    fun observeAchievements(query: AchievementQuery): Flow<List<AchievementEntry>>

    suspend fun acknowledgeAchievements(ids: List<String>)

    fun achievements(): Flow<List<AchievementEntry>>

    suspend fun loadAchievements(): List<AchievementEntry>

    fun achievementCount(): Flow<AchievementCount>
}

data class AchievementsRequest(val filters: List<AchievementFilter>)

/** The achievements that the achievements screen and the menu show. */
interface AchievementsRepo {
    fun getAchievements(request: AchievementsRequest): Flow<List<Achievement>>

    fun count(): Flow<AchievementCount>
}
