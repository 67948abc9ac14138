package com.netflix.games.common

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.logging.Loggable

/** Counts the deep links calls' results by their error code (0: success). */
class DeepLinkMetrics {
    private val counts = java.util.concurrent.ConcurrentHashMap<Int, Int>()

    fun record(code: Int) {
        counts.merge(code, 1, Int::plus)
    }

    fun count(code: Int): Int = counts[code] ?: 0
}

/** What the deep links client does with each result before it hands it on: it counts and logs it. */
interface DeepLinksBase : Loggable {
    val metrics: DeepLinkMetrics

    fun <T> NetflixResult<T>.report(): NetflixResult<T> = also {
        metrics.record(error?.code ?: 0)
        logResult(error ?: "OK")
    }

    fun Outcome<*, *>.logResult() = logResult(this)
}
