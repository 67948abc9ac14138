/*
 * Sends a player report through SocialMutation, which writes playerId, reason and details from the
 * map. A null details value is written as JSON null, which fits the document's optional $details.
 * ReportPlayerMutationResponseAdapter.DataAdapter reads the answer's __typename and isSuccess into
 * Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportPlayerMutationResponseAdapter

/** Reports a player for a reason, with the player's words (reportPlayer), read by [ReportPlayerMutationResponseAdapter]. */
class ReportPlayerMutation(playerId: String, reason: String, details: String?) : SocialMutation<ReportPlayerMutation.Data>(
    "ReportPlayer",
    "mutation ReportPlayer(\$playerId: String!, \$reason: String!, \$details: String) { " +
        "reportPlayer(playerId: \$playerId, reason: \$reason, details: \$details) { __typename isSuccess } }",
    ReportPlayerMutationResponseAdapter.DataAdapter,
    mapOf("playerId" to playerId, "reason" to reason, "details" to details),
) {
    data class Data(val reportPlayer: ReportPlayer) : Mutation.Data

    data class ReportPlayer(val __typename: String, val reportPlayerResult: ReportPlayerResult)

    /**
     * isSuccess is nullable, so a missing flag is kept apart from false.
     */
    data class ReportPlayerResult(val isSuccess: Boolean?)
}
