/*
 * Turns the current player's entry on one named leaderboard into a
 * Leaderboards.LeaderboardEntryResult. The suspend JSONException method builds a
 * LeaderboardCurrentPlayerEntryQuery from the constructor's leaderboard name and runs it through
 * the user agent's GraphQL repository. It then hands the unwrapped payload to toResult, which
 * checks the payload's typename first and the nested entry's typename second. Each unmatched or
 * missing branch becomes a status with a null entry rather than an exception.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.a.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardFields
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardOperation
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery

/**
 * Fetches the leaderboard entry result for a specific leaderboard.
 *
 * @property leaderboardName The name of the leaderboard we are fetching the info for
 */
class LeaderboardFetcher(private val leaderboardName: String, private val userAgent: UserAgent) {

    /**
     * Every branch returns a result, and only LeaderboardStatus.OK carries an entry. A null result
     * makes result?.valueOf() null, which matches no typename and falls to ERROR_UNKNOWN.
     */
    private fun toResult(result: LeaderboardOperation.NgpLeaderboard?): Leaderboards.LeaderboardEntryResult {
        return try {
            when (result?.valueOf()) {
                LeaderboardFields.type.name -> {
                    // The !! holds because this branch is reached only after result?.valueOf()
                    // produced a matching, non-null typename.
                    val entry = result!!.AuthFailureError()?.NetworkError()
                    when (entry?.values()) {
                        canSendEvent.valueOf.values().name -> {
                            // A null inner entry makes let return null, so the elvis below
                            // replaces it with an ERROR_UNKNOWN result.
                            entry!!.NetworkError().let {
                                if (it == null) {
                                    null
                                } else {
                                    val status = LeaderboardStatus.OK
                                    // Argument order matches LeaderboardResults.toEntries, so both
                                    // paths build entries the same way.
                                    val leaderboardEntry = com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardEntryImpl(
                                        it.position,
                                        it.rank,
                                        LeaderboardResults.valueOf(it.statValueAsInt),
                                        it.player.publicUser.id,
                                        it.player.publicUser.publicIdentity?.handle?.fullHandle
                                    )
                                    Leaderboards.LeaderboardEntryResult().apply {
                                        this.status = status
                                        this.leaderboardEntry = leaderboardEntry
                                    }
                                }
                            } ?: Leaderboards.LeaderboardEntryResult().apply {
                                status = LeaderboardStatus.ERROR_UNKNOWN
                                leaderboardEntry = null
                            }
                        }
                        // This nested typename maps to ERROR_ENTRY_NOT_FOUND, which is kept apart
                        // from the leaderboard-level status set in the outer branch.
                        MeasurementReported.getType().a() -> {
                            Leaderboards.LeaderboardEntryResult().apply {
                                status = LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                                leaderboardEntry = null
                            }
                        }
                        else -> {
                            Leaderboards.LeaderboardEntryResult().apply {
                                status = LeaderboardStatus.ERROR_UNKNOWN
                                leaderboardEntry = null
                            }
                        }
                    }
                }
                // This outer typename maps straight to ERROR_UNKNOWN_LEADERBOARD without looking
                // at any nested entry.
                PushNotificationReceived.type.name -> Leaderboards.LeaderboardEntryResult().apply {
                    status = LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    leaderboardEntry = null
                }
                else -> {
                    Leaderboards.LeaderboardEntryResult().apply {
                        status = LeaderboardStatus.ERROR_UNKNOWN
                        leaderboardEntry = null
                    }
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while reading the payload becomes ERROR_INTERNAL. A
            // non-numeric stat value makes LeaderboardResults.valueOf throw a plain Exception,
            // which this catch does not take, so it reaches the caller.
            Leaderboards.LeaderboardEntryResult().apply {
                status = LeaderboardStatus.ERROR_INTERNAL
                leaderboardEntry = null
            }
        }
    }

    /**
     * Queries the leaderboard and returns the resulting entry result
     */
    suspend fun JSONException(): Leaderboards.LeaderboardEntryResult {
        val query = LeaderboardCurrentPlayerEntryQuery(leaderboardName)
        val graphqlAgent = userAgent.graphQlRepository
        val res: ApolloResponse<LeaderboardOperation.Data> = graphqlAgent.query(query)
        // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or no
        // data. That happens before toResult runs, so toResult's catch does not cover it and the
        // exception leaves this suspend call.
        return toResult(res.dataAssertNoErrors.JSONException())
    }
}
