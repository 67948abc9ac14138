package com.netflix.nfgsdk.internal.session

/** The game's play session, as the SDK names it in its events. */
interface GameSession {
    fun gameSessionId(): String
}
