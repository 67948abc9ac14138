package com.netflix.games.progression.stats.batch

import com.netflix.games.ResultEnvelope
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** A batch of stats sent in one request; each stat's outcome comes back in the order sent. */
interface SubmitStatsBatchRequest {
    @Throws(StatsException::class)
    fun execute(): List<ResultEnvelope<SubmitStatRecordResult>>
}
