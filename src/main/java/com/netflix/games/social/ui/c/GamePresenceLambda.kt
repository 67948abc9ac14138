/*
 * Runs a game-presence request for the agent's current profile and records the action-sheet start
 * on the controller only when the request returned data. The result is passed back unchanged
 * either way.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SystemMetricsCollector
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

internal class GamePresenceLambda(
    private val startAction: SocialPresentActionSheetStart,
    private val collector: SocialUiController,
) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val result =
            SystemMetricsCollector(
                agent.currentProfileGuid,
                "GAME_PRESENCE",
                startAction,
            ).execute()

        // When data is null, recordActionSheetStart is not called, but the caller still gets the
        // result.
        if (result.data != null) {
            collector.recordActionSheetStart(startAction)
        }

        return result
    }
}
