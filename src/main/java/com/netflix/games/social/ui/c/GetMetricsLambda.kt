/*
 * Maps an optional id to a flow: null gives an empty flow, and any other id gives the factory's
 * flow for the controller's user agent.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class GetMetricsLambda(
    private val flowForAgent: (UserAgent) -> Flow<*>,
    private val collector: SocialUiController,
) : suspend (String?) -> Flow<*> {
    override suspend fun invoke(id: String?): Flow<*> =
        if (id == null) {
            emptyFlow<Nothing>()
        } else {
            // Throws when a non-null id arrives while userAgent is null.
            flowForAgent(collector.userAgent!!)
        }
}
