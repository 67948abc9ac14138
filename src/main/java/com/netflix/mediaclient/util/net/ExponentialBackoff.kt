package com.netflix.mediaclient.util.net

import kotlin.math.min
import kotlin.random.Random

/** When to retry after failures, and for how long. */
interface BackoffPolicy {
    fun canRetry(): Boolean

    fun nextDelayMs(): Long

    fun reset()
}

/**
 * Delays that grow by [multiplier] from [baseMs] up to [maxMs], each varied by +-[jitter]; retries
 * stop [timeoutMs] after the first delay since the last reset.
 */
class ExponentialBackoff(
    private val baseMs: Int,
    private val jitter: Double,
    private val multiplier: Double,
    private val maxMs: Int,
    private val timeoutMs: Int,
) : BackoffPolicy {
    private var attempt = 0
    private var startedAt = 0L

    @Synchronized
    override fun canRetry(): Boolean = startedAt == 0L || System.currentTimeMillis() - startedAt < timeoutMs

    @Synchronized
    override fun nextDelayMs(): Long {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
        var delay = baseMs.toDouble()
        repeat(attempt) { delay *= multiplier }
        attempt++
        val varied = delay * (1 + jitter * (Random.nextDouble() * 2 - 1))
        return min(varied, maxMs.toDouble()).toLong()
    }

    @Synchronized
    override fun reset() {
        attempt = 0
        startedAt = 0L
    }
}
