package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation

/**
 * Reports a player for the current profile: the reasons the player ticked (an inappropriate
 * handle, inappropriate behaviour) and what they added. [source] names where the report came from.
 */
class PlayerActionRequest(private val profileId: String?, private val report: ReportDetails, private val source: String) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        val reasons = listOfNotNull(
            "INAPPROPRIATE_HANDLE".takeIf { report.inappropriateHandle },
            "INAPPROPRIATE_BEHAVIOR".takeIf { report.inappropriateBehavior },
        )
        Log.d("nf_socialNetwork", "report ${report.playerId} for $profileId from $source: $reasons")
        return platformGraphQlClient().run(ReportPlayerMutation(report.playerId, reasons.joinToString(","), report.additionalInfo)) { data ->
            if (data.reportPlayer?.reportPlayerResult?.isSuccess == true) {
                NetflixResult.withData(SocialOperationResult(report.playerId))
            } else {
                NetflixResult.withError(SocialErrors.REPORT_FAILED, "report not accepted")
            }
        }
    }
}
