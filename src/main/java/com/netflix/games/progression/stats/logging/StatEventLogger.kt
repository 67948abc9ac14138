package com.netflix.games.progression.stats.logging

import com.netflix.nfgsdk.internal.stats.db.Stat

/** The client logging of the stats requests; statuses are the games error codes. */
interface StatEventLogger {
    fun logSubmit(stat: Stat, submitNow: Boolean)

    fun logFetch(name: String, requestId: String)

    fun logError(errorCode: Int, errorObj: Throwable, performanceId: String?)

    fun logCompleted(name: String, status: Int, requestId: String, performanceId: String?)

    fun logSummary(list: List<Stat>)

    fun logCompletedStat(stat: Stat, status: Int, submitNow: Boolean, performanceId: String?)
}
