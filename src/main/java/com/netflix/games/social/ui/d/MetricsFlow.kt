/*
 * Wraps a flow of user lists so that each list reaches the downstream collector sorted by the
 * given FriendComparator, through SortedMetricsCollector.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.models.SocialUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MetricsFlow(
    private val upstream: Flow<List<SocialUser>>,
    private val collector: FriendComparator,
) : Flow<List<SocialUser>> {
    override suspend fun collect(downstream: FlowCollector<List<SocialUser>>) =
        upstream.collect(SortedMetricsCollector(downstream, collector))
}
