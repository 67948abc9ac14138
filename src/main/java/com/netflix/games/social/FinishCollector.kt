/*
 * Finishes the given activity for each non-null value the flow emits; nulls are skipped.
 */
package com.netflix.games.social

import kotlinx.coroutines.flow.FlowCollector

class FinishCollector(
    private val activity: InGameSocialActivity
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value ?: return
        activity.finish()
    }
}
