/*
 * Fetches the details of one named leaderboard through the user's GraphQL repository and turns the
 * reply into a Leaderboards.LeaderboardInfoResult. JSONException() sends a
 * LeaderboardNameOperation query and passes the object from NetworkError() on the asserted
 * response data to the private extension. The extension picks a LeaderboardStatus by matching that
 * object's valueOf() against known type names. The class keeps only its constructor arguments, so
 * each call builds and sends a new query.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardFields
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived

internal class LeaderboardInfoFetcher(
    private val leaderboardName: String,
    private val userAgent: UserAgent,
) {
    suspend fun JSONException(): Leaderboards.LeaderboardInfoResult {
        val query = com.netflix.nfgsdk.internal.graphql.data.LeaderboardNameOperation(leaderboardName)
        val client = userAgent.graphQlRepository
        val response: ApolloResponse<com.netflix.nfgsdk.internal.graphql.data.leaderboard.LeaderboardData> =
            client.query(query)
        // Only the mapping below is inside a try, so a failure from query or dataAssertNoErrors
        // leaves this method as an exception, not as a result.
        return response.dataAssertNoErrors.NetworkError()
            .toLeaderboardInfoResult()
    }

    private fun com.netflix.nfgsdk.internal.graphql.data.leaderboard.NgpLeaderboard?.toLeaderboardInfoResult():
            Leaderboards.LeaderboardInfoResult {
        val typename = this?.valueOf()
        val code = this?.AuthFailureError()?.JSONException()
        return try {
            // Example: a null leaderboard gives a null typename and falls to else with
            // ERROR_UNKNOWN, while a LeaderboardFields match with a non-null code yields OK with
            // info set.
            when (typename) {
                LeaderboardFields.type.name -> {
                    if (code == null) {
                        Leaderboards.LeaderboardInfoResult().apply {
                            status = LeaderboardStatus.ERROR_UNKNOWN
                            info = null
                        }
                    } else {
                        Leaderboards.LeaderboardInfoResult().apply {
                            status = LeaderboardStatus.OK
                            // The !! calls rely on code being non-null only when the receiver and
                            // AuthFailureError() were non-null.
                            info = com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardInfoImpl(
                                this@toLeaderboardInfoResult!!.AuthFailureError()!!.NetworkError(),
                                code,
                            )
                        }
                    }
                }
                PushNotificationReceived.type.name -> Leaderboards.LeaderboardInfoResult().apply {
                    status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    info = null
                }
                else -> Leaderboards.LeaderboardInfoResult().apply {
                    "Unknown typename: $typename"
                    status = LeaderboardStatus.ERROR_UNKNOWN
                    info = null
                }
            }
        } catch (e: ApolloException) {
            "ApolloException ${e.localizedMessage}"
            Leaderboards.LeaderboardInfoResult().apply {
                status = LeaderboardStatus.ERROR_INTERNAL
                info = null
            }
        }
    }
}
