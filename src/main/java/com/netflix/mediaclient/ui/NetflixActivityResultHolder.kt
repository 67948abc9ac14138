package com.netflix.mediaclient.ui

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/** Lets a caller start an SDK screen and wait until the screen with its session key finishes. */
object NetflixActivityResultHolder {
    private val waiting = ConcurrentHashMap<String, CompletableDeferred<NetflixActivityResult?>>()

    /** Runs [launch], which starts the screen with [netflixActivitySessionKey], and waits for its result. */
    suspend fun waitForNetflixActivityResult(
        netflixActivitySessionKey: String,
        launch: () -> Unit,
    ): NetflixActivityResult? {
        val result = CompletableDeferred<NetflixActivityResult?>()
        waiting[netflixActivitySessionKey] = result
        try {
            launch()
            return result.await()
        } finally {
            waiting.remove(netflixActivitySessionKey, result)
        }
    }

    /** A screen started without a session key, or one nobody waits for, is ignored. */
    fun onNetflixActivityFinished(netflixActivitySessionKey: String?, result: NetflixActivityResult) {
        netflixActivitySessionKey ?: return
        waiting.remove(netflixActivitySessionKey)?.complete(result)
    }
}
