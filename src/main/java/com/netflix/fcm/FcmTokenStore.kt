package com.netflix.fcm

import com.netflix.games.messaging.impl.TokenStore

/** The messaging token that Firebase handed out last (null before the first). */
object FcmTokenStore : TokenStore {
    @Volatile
    private var current: String? = null

    override fun save(token: String) {
        current = token
    }

    override fun token(): String? = current
}
