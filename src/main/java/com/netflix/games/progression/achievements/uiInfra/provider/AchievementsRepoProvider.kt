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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The achievements repository of the SDK's screens (the menu, the discovery home, the achievements screen). */
object AchievementsRepoProvider {
    fun provideAchievementsRepo(): AchievementsRepo = AchievementsRepoImpl
}

/**
 * The current player's achievements as the achievements agent stores them, once the game features
 * have started it (none before).
 */
internal object AchievementsRepoImpl : AchievementsRepo {
    private val agent get() = NetflixGames.getInstance().achievementApi

    override fun getAchievements(request: AchievementsRequest): Flow<List<Achievement>> =
        agent?.observeAchievements(AchievementQuery(request.filters))?.map { entries -> entries.map(::toAchievement) }
            ?: flowOf(emptyList())

    override fun count(): Flow<AchievementCount> = agent?.achievementCount() ?: flowOf(AchievementCount(0, 0))

    /** An unlocked achievement shows its unlocked text and icon; it is new until the player has seen it on the screen. */
    private fun toAchievement(entry: AchievementEntry): Achievement {
        val unlocked = entry.state in AchievementState.UNLOCKED
        return Achievement(
            entry.name,
            entry.title,
            if (unlocked) entry.unlockedDescription else entry.lockedDescription,
            if (unlocked) entry.unlockedIconUrl else entry.lockedIconUrl,
            if (unlocked) AchievementStatus.Unlocked(entry.unlockTimestamp, entry.state != AchievementState.READ) else AchievementStatus.Locked,
        )
    }
}
