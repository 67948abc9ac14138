package com.netflix.games.progression.achievements

import android.content.Context
import com.netflix.games.client.GamesClient
import com.netflix.mediaclient.service.user.UserAgent

/** The achievements feature that GameFeaturesAgent starts for the signed-in player. */
class AchievementsManager(context: Context, private val client: GamesClient) {
    private val appContext: Context = context.applicationContext

    @Volatile
    var userAgent: UserAgent? = null
        private set

    fun initialize(userAgent: UserAgent) {
        this.userAgent = userAgent
    }
}
