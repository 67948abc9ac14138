package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.agent.IdentityAgent

/**
 * The player-identity controller as the game-features agent starts it: it keeps the user agent
 * and the identity agent it is given.
 */
class PlayerIdentityManager(private val context: Context) {
    @Volatile
    var identityAgent: IdentityAgent? = null
        private set

    suspend fun initialize(userAgent: UserAgent, identityAgent: IdentityAgent) {
        this.identityAgent = identityAgent
    }
}
