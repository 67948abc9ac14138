package com.netflix.games.a

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log

/** Where a games API hands its results for client logging. */
fun interface MetricSink {
    fun onResult(logTag: String, result: NetflixResult<*>)
}

/** What the games APIs share: the log of each call, and each result handed to the sink first. */
interface SocialApiBase {
    val logTag: String
    val eventSink: MetricSink

    fun logAction(message: String) = Log.d(logTag, message)

    fun <T> putResult(result: NetflixResult<T>): NetflixResult<T> {
        eventSink.onResult(logTag, result)
        return result
    }
}
