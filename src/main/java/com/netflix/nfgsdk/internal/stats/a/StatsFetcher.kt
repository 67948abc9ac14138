/*
 * Looks up one aggregated stat by name on the server and turns the reply into a
 * Stats.AggregatedStatResult. fetchStat blocks the calling thread in runBlocking while the GraphQL
 * query runs through the user agent's repository. It then picks a status from the type name of the
 * returned result, or from the exception if the call fails.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.Session as AggregatedStatValue
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError as UnknownStatError
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded as StatValueNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueOperation as StatQuery
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueOperation.Data as StatQueryData
import com.netflix.nfgsdk.internal.stats.StatResults
import kotlinx.coroutines.runBlocking

/**
 * Helper class to fetch stats
 */
class StatsFetcher(val userAgent: UserAgent) {
    /**
     * Fetches stat. Implemented for Aggregated stats only
     *
     * @param statName the name of the stat
     *
     * @return the stat result
     */
    @Throws(InterruptedException::class)
    fun fetchStat(statName: String): Stats.AggregatedStatResult =
        runBlocking {
            // Declared outside the try so the catch can still read the errors of a response that
            // arrived; it stays null when the query call itself throws.
            var response: ApolloResponse<StatQueryData>? = null
            try {
                response = userAgent.graphQlRepository.query(StatQuery(statName))
                // dataAssertNoErrors throws an ApolloException when the response has errors or no
                // data, which moves control to the catch with response already set.
                val statResult = response.dataAssertNoErrors.JSONException()
                // The result type name tells which kind of answer the server sent
                val typename = statResult?.JSONException()
                // Each branch maps one result type name to a status; a null or unmatched name
                // gives ERROR_UNKNOWN.
                return@runBlocking when (typename) {
                    AggregatedStatValue.type.a() -> {
                        val stat = AggregatedStat()
                        // The raw value is cast to Number and converted, so an Int 5 or a Long 5
                        // both come out as the Long 5.
                        stat.value = (statResult!!.AuthFailureError().NetworkError()?.NetworkError() as Number).toLong()
                        stat.name = statResult.AuthFailureError().NetworkError()!!.AuthFailureError()
                        StatResults.aggregatedResult(StatsStatus.OK, stat)
                    }
                    UnknownStatError.type.name -> {
                        StatResults.aggregatedResult(
                            StatsStatus.ERROR_UNKNOWN_STAT
                        )
                    }
                    StatValueNotFoundError.type.name -> {
                        StatResults.aggregatedResult(
                            StatsStatus.ERROR_STAT_VALUE_NOT_FOUND
                        )
                    }
                    else -> {
                        StatResults.aggregatedResult(
                            StatsStatus.ERROR_UNKNOWN
                        )
                    }
                }
            } catch (e: ApolloException) {
                // Only ApolloException is handled here; any other exception passes out of
                // fetchStat.
                return@runBlocking when {
                    // Matched by exception type alone, before the response is looked at.
                    e is ApolloNetworkException ->
                        StatResults.aggregatedResult(StatsStatus.ERROR_NETWORK)
                    // Scans every GraphQL error for an errorType extension equal to UNAVAILABLE:
                    // errors typed NOT_FOUND then UNAVAILABLE give ERROR_UNAVAILABLE, and with no
                    // match the result falls back to ERROR_UNKNOWN.
                    response != null && response.hasErrors() ->
                        response.errors?.firstOrNull {
                            it.extensions?.get("errorType") == "UNAVAILABLE"
                        }?.let {
                            StatResults.aggregatedResult(StatsStatus.ERROR_UNAVAILABLE)
                        } ?: StatResults.aggregatedResult(StatsStatus.ERROR_UNKNOWN)
                    else -> StatResults.aggregatedResult(StatsStatus.ERROR_UNKNOWN)
                }
            }
        }
}
