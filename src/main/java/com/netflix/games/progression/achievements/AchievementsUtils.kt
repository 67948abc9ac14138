package com.netflix.games.progression.achievements

import com.netflix.games.NetflixGames

/** Whether the game has achievements: the game features have started them for this game. */
object AchievementsUtils {
    fun isEnabled(): Boolean = NetflixGames.instance.achievementApi != null
}
