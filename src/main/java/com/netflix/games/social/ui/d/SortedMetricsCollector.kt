/*
 * Forwards each user list downstream as a new list sorted by the given FriendComparator, leaving
 * the upstream list itself unchanged.
 */
package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.models.SocialUser
import kotlinx.coroutines.flow.FlowCollector

internal class SortedMetricsCollector(
    private val downstream: FlowCollector<List<SocialUser>>,
    private val comparator: FriendComparator,
) : FlowCollector<List<SocialUser>> {
    override suspend fun emit(value: List<SocialUser>) =
        downstream.emit(value.sortedWith(comparator))
}
