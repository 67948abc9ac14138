package com.netflix.games

/** How long a games request to the server may take before the caller gives up on it. */
object Timeouts {
    private const val DEFAULT_MILLIS = 30_000L

    fun defaultMillis(): Long = DEFAULT_MILLIS
}
