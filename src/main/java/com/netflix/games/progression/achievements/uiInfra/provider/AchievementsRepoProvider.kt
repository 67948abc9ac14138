package com.netflix.games.progression.achievements.uiInfra.provider

import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementQuery
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRequest
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/** The achievements repository of the screens, over the achievements the game features started. */
object AchievementsRepoProvider {
    fun provideAchievementsRepo(): AchievementsRepo = AgentAchievementsRepo
}

private object AgentAchievementsRepo : AchievementsRepo {
    override fun getAchievements(request: AchievementsRequest): Flow<List<Achievement>> =
        NetflixGames.instance.achievementApi?.observeAchievements(AchievementQuery(request.filters))
            ?.map { entries -> entries.map(::toAchievement) } ?: emptyFlow()

    /** Without achievements in this game, there is nothing to count. */
    override fun count(): Flow<AchievementCount> = NetflixGames.instance.achievementApi?.achievementCount() ?: emptyFlow()

    private fun toAchievement(entry: AchievementEntry): Achievement {
        val unlocked = entry.state in AchievementState.UNLOCKED
        return Achievement(
            name = entry.name,
            title = entry.title,
            description = if (unlocked) entry.unlockedDescription else entry.lockedDescription,
            imageUrl = if (unlocked) entry.unlockedIconUrl else entry.lockedIconUrl,
            status = if (unlocked) {
                AchievementStatus.Unlocked(entry.unlockTimestamp, entry.state == AchievementState.NEW)
            } else {
                AchievementStatus.Locked
            },
        )
    }
}
