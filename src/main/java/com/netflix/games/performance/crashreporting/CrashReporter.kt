package com.netflix.games.performance.crashreporting

/** The crash report's player: a crash reported later names the player who played. */
class CrashReporter private constructor() {
    fun setPlayerId(playerId: String?) {
        com.netflix.mediaclient.service.c.AuthFailureError.NetworkError.valueOf().valueOf("player: $playerId")
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
