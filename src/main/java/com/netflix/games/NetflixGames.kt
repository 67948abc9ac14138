package com.netflix.games

import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent

/** The games APIs of the SDK, as the program hands them out once their features have started. */
class NetflixGames private constructor() {
    /** The achievements of the current player, once the game features have started them. */
    @Volatile
    var achievementApi: AchievementUiAgent? = null
        internal set

    companion object {
        private val INSTANCE = NetflixGames()

        val instance: NetflixGames
            @JvmName("instance") get() = INSTANCE

        @JvmStatic
        fun getInstance(): NetflixGames = INSTANCE
    }
}
