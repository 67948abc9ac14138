package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log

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

/** Told when a fetch of the player's authorization code fails: the SDK's error code and what is known of it. */
interface AuthCodeListener {
    fun onError(errorCode: Int, errorInfo: String?)
}
