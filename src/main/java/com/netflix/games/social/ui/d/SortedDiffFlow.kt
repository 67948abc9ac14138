/*
 * Flow that wraps each collection of its upstream in a SortedDiffCollector, so every list it emits
 * is sorted by InviteOrdering.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.models.SocialUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortedDiffFlow(
    private val upstream: Flow<List<SocialUser>>,
) : Flow<List<SocialUser>> {
    override suspend fun collect(collector: FlowCollector<List<SocialUser>>) =
        upstream.collect(SortedDiffCollector(collector))
}
