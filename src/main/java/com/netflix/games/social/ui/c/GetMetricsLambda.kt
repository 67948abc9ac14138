package com.netflix.games.social.ui.c

import com.netflix.mediaclient.service.user.UserAgent
import flows.FlowBuilders
import kotlinx.coroutines.flow.Flow

internal class GetMetricsLambda(
    private val flowForAgent: (UserAgent) -> Flow<*>,
    private val collector: CompositeMetricsCollector,
) : suspend (String?) -> Flow<*> {
    /**
     * A null id yields an empty flow; otherwise collector.userAgent must be non-null, or the !!
     * throws.
     */
    override suspend fun invoke(id: String?): Flow<*> =
        if (id == null) {
            FlowBuilders.emptyFlow()
        } else {
            flowForAgent(collector.userAgent!!)
        }
}
