package com.netflix.games.internal

/** The clock the games code measures durations with (milliseconds since the epoch). */
object Clock {
    fun now(): Long = System.currentTimeMillis()

    /** Milliseconds since the device started, for durations that a clock change does not move. */
    fun elapsedMillis(): Long = android.os.SystemClock.elapsedRealtime()
}

/** The clock as the player's authorization-code request names it. */
typealias ElapsedClock = Clock
