/*
 * Sorts each incoming user list with InviteOrdering's comparator and passes the sorted copy to the
 * downstream collector.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.models.SocialUser
import kotlinx.coroutines.flow.FlowCollector

internal class SortedDiffCollector(
    private val downstream: FlowCollector<List<SocialUser>>
) : FlowCollector<List<SocialUser>> {
    override suspend fun emit(value: List<SocialUser>) =
        downstream.emit(value.sortedWith(InviteOrdering.comparator()))
}
