package com.netflix.games.internal

/** The clock the games code measures durations with (milliseconds since the epoch). */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
