package com.netflix.games.player.access

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/** Logs a request for the parental gate: how it ended (its result or an error code) and how long it took. */
class ParentalGateLogger(
    @Suppress("unused") private val logger: ClLogger,
    private val clock: Clock,
    private val requestId: String,
    private val gameSessionId: String?,
) {
    private val startedAt = clock.now()

    fun onError(code: Int) {
        Log.info(TAG, "parental gate $requestId ($gameSessionId) failed with $code after ${clock.now() - startedAt} ms")
    }

    fun onResult(result: ParentalGateResult) {
        Log.info(TAG, "parental gate $requestId ($gameSessionId) ended $result after ${clock.now() - startedAt} ms")
    }

    private companion object {
        const val TAG = "nf_parentalGate"
    }
}

/** The current player's id for the game, or an error when no profile is signed in (-3). */
class PlayerInfoFetcher(@Suppress("unused") private val logger: ClLogger, private val gameSessionId: String?, private val clock: Clock) {
    fun fetch(userAgent: UserAgent): NetflixResult<String> {
        val started = clock.now()
        val playerId = userAgent.currentPlayerId
        Log.debug("nf_playerInfo", "player info for $gameSessionId in ${clock.now() - started} ms")
        return if (playerId == null || !userAgent.isProfileReadyToUse) NetflixResult.withError(-3, "No signed-in player") else NetflixResult.withData(playerId)
    }
}
