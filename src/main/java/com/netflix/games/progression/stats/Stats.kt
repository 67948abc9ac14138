package com.netflix.games.progression.stats

import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.StatsStatus
import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.nfgsdk.internal.stats.db.Stat

/** A stat's value aggregated by the server. */
data class AggregatedStat(val name: String, val value: Long)

/** A stat the server took, with its aggregated value when the server gave one. */
data class SubmitStatRecordResult(val statRecord: StatItem, val aggregatedStat: AggregatedStat?)

/** A failed stats request: the games error code that its stats are answered with. */
internal typealias StatsException = com.netflix.nfgsdk.internal.stats.StatsException

/** The stats component's stats as the batch requests and their logging see them. */
object StatConversions {
    /** The stats statuses under their games error codes. */
    private val codes = mapOf(
        StatsStatus.OK to 0,
        StatsStatus.ERROR_UNKNOWN to -1,
        StatsStatus.ERROR_PLATFORM_NOT_INITIALIZED to -2,
        StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED to -3,
        StatsStatus.ERROR_NETWORK to -7,
        StatsStatus.ERROR_UNAVAILABLE to -8,
        StatsStatus.ERROR_UNKNOWN_STAT to -3001,
        StatsStatus.ERROR_STAT_VALUE_NOT_FOUND to -3002,
        StatsStatus.ERROR_ARCHIVED_STAT to -3003,
        // These have no games code of their own: a timed-out request is a network error (as the
        // batch request answers a network exception), a profile switch leaves no profile to submit
        // for, and an internal error is the unknown error; a code's status is the first above.
        StatsStatus.ERROR_TIMED_OUT to -7,
        StatsStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH to -3,
        StatsStatus.ERROR_INTERNAL to -1,
    )

    fun errorCode(status: StatsStatus): Int = codes.getValue(status)

    fun status(errorCode: Int): StatsStatus = codes.entries.firstOrNull { it.value == errorCode }?.key ?: StatsStatus.ERROR_UNKNOWN

    fun toStatRecord(stat: Stat): StatItem = StatItem().also {
        it.name = stat.name
        it.value = stat.value
    }

    fun toStatItem(stat: Stat) = com.netflix.cl.model.game.StatItem(stat.name, stat.requestId, stat.value.toString())

    /** Every stat of the batch answered with the same error. */
    fun errorResults(errorCode: Int, stats: List<Stat>, performanceId: String?): List<ResultEnvelope<SubmitStatRecordResult>> =
        stats.map { ResultEnvelope(NetflixResult.withError(errorCode, ErrorMessages.of(errorCode, it)), performanceId) }

    private object ErrorMessages {
        fun of(errorCode: Int, stat: Stat) = "Submitting stat record {\"${stat.name}\", ${stat.value}} failed with $errorCode"
    }
}
