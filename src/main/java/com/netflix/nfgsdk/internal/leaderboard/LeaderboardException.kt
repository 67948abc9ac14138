package com.netflix.nfgsdk.internal.leaderboard

/**
 * An [LeaderboardException] is an [Exception] thrown by the Leaderboard APIs. It wraps the
 * [Throwable] that caused it.
 */
public class LeaderboardException(
    message: String,
    throwable: Throwable
) : Exception(message, throwable)
