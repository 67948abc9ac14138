/*
 * Loads the top entries of a named leaderboard, passing maxEntries to a LeaderboardTopEntriesQuery
 * sent through the user's GraphQL repository. LeaderboardResults.JSONException turns two values
 * from the asserted data into a status and a page, which are copied into the result.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent

internal class LeaderboardTopEntriesFetcher(

    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent,

) {

    suspend fun values(): Leaderboards.LeaderboardEntriesResult {

        val query = com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery(leaderboardName, maxEntries)
        val client = userAgent.graphQlRepository
        val response: ApolloResponse<com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery.Data> =
            client.query(query)
        // Both arguments use safe calls, so a null from values() reaches JSONException as nulls.
        val result = LeaderboardResults.JSONException(
            response.dataAssertNoErrors.values()?.NetworkError(),
            response.dataAssertNoErrors.values()?.JSONException()?.valueOf()?.valueOf()
        )

        return Leaderboards.LeaderboardEntriesResult().apply {
            status = result.values()
            page = result.valueOf()
        }
    }

}
