package com.netflix.mediaclient.util

/**
 * Limits attempts to [maxAttempts] within [windowMs]: each check counts as an attempt, and is
 * throttled while the window already holds that many.
 */
class AttemptThrottle(private val windowMs: Long, private val maxAttempts: Int = 10) {
    private val attempts = ArrayDeque<Long>()

    @Synchronized
    fun isThrottled(): Boolean {
        val now = System.currentTimeMillis()
        while (attempts.isNotEmpty() && now - attempts.first() > windowMs) {
            attempts.removeFirst()
        }
        if (attempts.size >= maxAttempts) {
            return true
        }
        attempts.addLast(now)
        return false
    }
}
