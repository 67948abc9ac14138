package com.netflix.nfgsdk.internal.stats

import android.os.SystemClock
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class StatResults {
    companion object {
        private val MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(6)

        /**
         * Generates a random guid
         */
        fun newGuid() = UUID.randomUUID().toString()

        /**
         * Returns current SystemClock.elapsedRealtime in milliseconds
         */
        fun elapsedRealtime() = SystemClock.elapsedRealtime()

        /**
         * Returns how long a stat stays current, in milliseconds
         */
        fun maxAge() = MAX_AGE_MILLIS

        /**
         * Returns true if [stat] is still considered current
         */
        fun isCurrent(stat: Stat) =
                stat.firstSyncTimestamp == 0L || elapsedRealtime() < stat.firstSyncTimestamp + maxAge()

        /**
         * Converts a [Stat] to a cl [com.netflix.cl.model.game.StatItem]
         */
        fun toClStatItem(stat: Stat) = com.netflix.cl.model.game.StatItem(stat.name, stat.uniqueKey, stat.value.toString())

        /**
         * Converts a [StatItem] to a [Stat] for the given profile
         */
        fun toStat(statItem: StatItem, profileGuid: String) = Stat(newGuid(), profileGuid, statItem.name, statItem.value, elapsedRealtime())

        /**
         * Builds a [Stats.SubmitStatResult]
         */
        fun submitResult(
                status: StatsStatus,
                statItem: StatItem,
                aggregatedStat: AggregatedStat? = null
        ) = Stats.SubmitStatResult().also {
            it.status = status
            it.submittedStat = statItem
            it.aggregatedStat = aggregatedStat
        }

        /**
         * Converts a [Stat] to a [StatItem]
         */
        fun toStatItem(stat: Stat) = StatItem().also {
            it.name = stat.name
            it.value = stat.value
        }

        /**
         * Builds a [Stats.SubmitStatResult]
         */
        fun submitStat(
                status: StatsStatus,
                stat: Stat,
                aggregatedStat: AggregatedStat?
        ) = Stats.SubmitStatResult().also {
            it.status = status
            it.submittedStat = toStatItem(stat)
            it.aggregatedStat = aggregatedStat
        }

        /**
         * Builds a list of [Stats.SubmitStatResult] for the given [statsList]
         */
        fun submitResults(status: StatsStatus, statsList: List<Stat>) = statsList.map { submitResult(status, toStatItem(it)) }

        /**
         * Builds an [Stats.AggregatedStatResult]
         */
        fun aggregatedResult(
                status: StatsStatus,
                aggregatedStat: AggregatedStat? = null
        ) = Stats.AggregatedStatResult().also {
            it.status = status
            it.aggregatedStat = aggregatedStat
        }
    }
}
