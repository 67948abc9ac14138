package com.netflix.games

import com.netflix.games.common.DeepLinkMetrics
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.deeplinks.DeepLinksServiceImpl
import com.netflix.games.messaging.impl.DeepLinksClientImpl
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** The games APIs of the SDK, as the program hands them out once their features have started. */
class NetflixGames private constructor() {
    /** The achievements of the current player, once the game features have started them. */
    @Volatile
    var achievementApi: AchievementUiAgent? = null
        internal set

    /** The player's access to the game. */
    val accessApi: AccessApiImpl by lazy { AccessApiImpl() }

    private var deepLinksCache: Pair<UserAgent, DeepLinksApi>? = null

    /** The game's deep links, for the user of the current platform (null before there is one). */
    val deepLinksApi: DeepLinksApi?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)?.let { userAgent ->
            synchronized(this) {
                deepLinksCache?.takeIf { it.first === userAgent }?.second
                    ?: DeepLinksClientImpl.create(DeepLinksServiceImpl(tracker = Logger.Default, userAgent = userAgent), DeepLinkMetrics())
                        .also { deepLinksCache = userAgent to it }
            }
        }

    companion object {
        private val INSTANCE = NetflixGames()

        val instance: NetflixGames
            @JvmName("instance") get() = INSTANCE

        @JvmStatic
        fun getInstance(): NetflixGames = INSTANCE
    }
}
