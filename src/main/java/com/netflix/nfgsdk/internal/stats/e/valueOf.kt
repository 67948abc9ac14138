package com.netflix.nfgsdk.internal.stats.e

import com.netflix.android.api.stats.StatsStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.util.ExtCLUtils
import com.netflix.nfgsdk.internal.stats.NetworkError.Companion.toClStatItem
import com.netflix.nfgsdk.internal.stats.db.Stat

/** Logs the stats requests as client-logging events. */
internal class valueOf : NetworkError {
    private fun service(withCallback: Boolean) = if (withCallback) StatsService.submitStatNow else StatsService.submitStat

    override fun AuthFailureError(stat: Stat, withCallback: Boolean) {
        Logger.logEvent(StatEventStarted(toClStatItem(stat), service(withCallback)))
    }

    override fun values(stat: Stat, statusName: String, wasWithCallback: Boolean) {
        Logger.logEvent(StatEventCompleted(toClStatItem(stat), service(wasWithCallback), stat.retries.toLong(), statusName))
    }

    override fun valueOf(statName: String) {
        Logger.logEvent(StatEventStarted(StatItem(statName, null, ""), StatsService.fetchAggregatedStat))
    }

    override fun JSONException(statName: String, statusName: String) {
        Logger.logEvent(StatEventCompleted(StatItem(statName, null, ""), StatsService.fetchAggregatedStat, 0L, statusName))
    }

    override fun NetworkError(status: StatsStatus, exception: Exception) {
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.statsApi,
                com.netflix.cl.model.game.Error(status.name, status.ordinal.toString(), false, ExtCLUtils.toError(status.name, exception)),
            ),
        )
    }

    companion object {
        @JvmField
        val NetworkError_3 = valueOf()
    }
}
