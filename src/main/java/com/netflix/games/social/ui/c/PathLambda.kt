/*
 * Sends a player-action request for the reported player under the agent's current profile. It then
 * hands the result to the controller's applyResult, together with the player's id and the agent.
 * The trailing lambda tells applyResult what to do with the local database: it calls reportPlayer
 * on the entry it is given.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.PlayerActionRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.mediaclient.service.user.UserAgent

internal class PathLambda(
    private val player: ReportDetails,
    private val metricKey: String,
    private val collector: SocialUiController,
) : suspend (UserAgent) -> NetflixResult<SocialOperationResult> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val result = PlayerActionRequest(agent.currentProfileGuid, player, metricKey).execute()
        // The id comes from the report details, not from the response.
        val userId = player.playerId
        return collector.applyResult(
            result,
            userId,
            agent,
        ) { metricsCollector: SocialDatabaseManager, schedule: SocialPlayerEntry ->
            metricsCollector.reportPlayer(schedule)
        }
    }
}
