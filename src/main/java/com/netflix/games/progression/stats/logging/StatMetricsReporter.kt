/*
 * Turns stat lifecycle calls into client-logging events sent through com.netflix.cl.Logger. Each
 * start, completion and error call logs exactly one event, and ErrorCodes turns status codes into
 * strings. logSummary gathers stored stat records into a single SummarizeStatDB event.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatConversions
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.mediaclient.Log
import kotlin.math.min

/**
 * Reports stat events to [com.netflix.cl.Logger]
 */
class StatMetricsReporter(
    private val metricsCollector: com.netflix.nfgsdk.internal.logging.LoggingContextProvider?
) : StatEventLogger {
    /**
     * submitNow selects the submitStatNow service and otherwise submitStat; logCompletedStat makes
     * the same choice, so start and completion events name the same service.
     */
    override fun logSubmit(stat: Stat, submitNow: Boolean) {
        com.netflix.cl.Logger.logEvent(
            StatEventStarted(
                StatConversions.toStatItem(stat),
                if (submitNow) com.netflix.cl.model.game.StatsService.submitStatNow else com.netflix.cl.model.game.StatsService.submitStat,
            )
        )
    }

    override fun logFetch(
        name: String,
        requestId: String
    ) {
        // The StatItem is built from the name and requestId alone, with an empty value field.
        com.netflix.cl.Logger.logEvent(
            StatEventStarted(
                com.netflix.cl.model.game.StatItem(name, requestId, ""),
                com.netflix.cl.model.game.StatsService.fetchAggregatedStat,
            )
        )
    }

    override fun logError(
        errorCode: Int,
        errorObj: Throwable,
        performanceId: String?
    ) {
        // The ErrorCodes string is used as the error's message and is also passed to
        // ExtCLUtils.toError with the performanceId and throwable. The numeric code is sent as its
        // decimal text, so -3001 becomes "-3001".
        com.netflix.cl.Logger.logEvent(
            ErrorOccurred(
                com.netflix.cl.model.game.ErrorType.statsApi,
                com.netflix.cl.model.game.Error(
                    ErrorCodes.getErrorString(errorCode),
                    errorCode.toString(),
                    null,
                    com.netflix.cl.util.ExtCLUtils.toError(ErrorCodes.getErrorString(errorCode), performanceId, errorObj)
                )
            )
        )
    }

    /**
     * Always reported under fetchAggregatedStat with a retry count of 0, whatever call produced
     * the status.
     */
    override fun logCompleted(
        name: String,
        status: Int,
        requestId: String,
        performanceId: String?
    ) {
        // The status reaches the event only as its ErrorCodes string.
        com.netflix.cl.Logger.logEvent(
            StatEventCompleted(
                com.netflix.cl.model.game.StatItem(name, requestId, ""),
                com.netflix.cl.model.game.StatsService.fetchAggregatedStat,
                0L,
                ErrorCodes.getErrorString(status)
            )
        )
    }

    override fun logSummary(list: List<Stat>) {
        // At most 50 records go into one event; with 120 stats, only the first 50 in list order
        // are reported, and the rest are not split into further events.
        val maxItemsPerEvent = 50
        val statItems: MutableList<StatDbRecord> = mutableListOf()
        val itemCount = min(list.size, maxItemsPerEvent)
        list.take(itemCount).forEach {
            // Each record carries the stat's id and value as strings, its retry count, and its
            // elapsedTime converted to Long.
            statItems.add(
                StatDbRecord(
                    it.id.toString(),
                    com.netflix.cl.model.game.StatItem(
                        it.name,
                        it.requestId,
                        it.value.toString()
                    ),
                    it.retryCount,
                    it.elapsedTime.toLong()
                )
            )
        }
        // One event is logged even when the list is empty, and it then carries an empty array.
        com.netflix.cl.Logger.logEvent(
            SummarizeStatDB(
                statItems.toTypedArray()
            )
        )
    }

    /**
     * Unlike logCompleted, this one carries the stat's own retry count and chooses the service
     * from submitNow.
     */
    override fun logCompletedStat(stat: Stat, status: Int, submitNow: Boolean, performanceId: String?) {
        com.netflix.cl.Logger.logEvent(
            StatEventCompleted(
                StatConversions.toStatItem(stat),
                if (submitNow) com.netflix.cl.model.game.StatsService.submitStatNow else com.netflix.cl.model.game.StatsService.submitStat,
                stat.retryCount.toLong(),
                ErrorCodes.getErrorString(status)
            )
        )
    }
}
