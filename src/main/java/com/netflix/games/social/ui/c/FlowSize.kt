/*
 * Turns a flow of player lists into a flow of list sizes, so a list of three players is emitted
 * downstream as 3.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowSize(
    private val source : Flow<List<SocialPlayer>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = source.collect(FlowSizeCollector<List<SocialPlayer>>(collector))
}
