/*
 * Turns a list of stats into one GraphQL batch mutation, sends it and maps the reply back to
 * results for each stat. The constructor builds the SubmitStatInput list and the mutation once.
 * execute blocks its caller while the mutation runs, then passes the response's results to
 * fromStats, which pairs them with the stats by position. Apollo failures become a StatsException
 * whose status code depends on the kind of failure.
 */
package com.netflix.games.progression.stats.batch

import com.apollographql.apollo.api.c_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.ResultEnvelope
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.nfgsdk.internal.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.a.getPlatform
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatInput
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLResponseUtil
import kotlinx.coroutines.runBlocking

/**
 * Implementation of SubmitStatsBatchRequest
 */
class SubmitStatsBatchRequestImpl(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val source:  String?
) :
    SubmitStatsBatchRequest {
    /**
     * Each input copies the stat's name, its value converted with toInt and its requestId, in the
     * same order as stats, so index i of the reply refers to stats[i].
     */
    private val presentations: List<SubmitStatInput> = stats.map {
        SubmitStatInput(
            it.name,
            it.value.toInt(),
            it.requestId
        )
    }

    /**
     * Built once from presentations and reused by every execute call.
     */
    val statusNetworkError = SubmitStatsBatchMutation(
        presentations
    )

    /**
     * Processes the response for a SubmitStatsBatchRequest
     */
    companion object {
        // Results are matched to stats only by index, so the reply must list them in submission
        // order; a null reply or one of a different size turns every stat into an error.
        fun fromStats(
            metrics: SubmitStatsBatchRequestImpl,
            input: List<*>?,
            performanceId: String?
        ):
                List<ResultEnvelope<SubmitStatRecordResult>> {
            if (input != null && input.size == metrics.stats.size) {
                val results = arrayListOf<ResultEnvelope<SubmitStatRecordResult>>()
                metrics.stats.indices.forEach {
                    val result = input[it] as SubmitStatsBatchMutation.StatResult
                    val dataResult =
                        when (result.typename) {
                            // Only this typename yields a success result; the aggregated stat is
                            // attached when the payload carries one and is null otherwise.
                            SessionCanceled.type.a() -> {
                                val stat = (result as? SubmitStatsBatchMutation.StatResult)
                                    ?.payload
                                    ?.aggregatedStat?.run {
                                        AggregatedStat(
                                            this.name,
                                            this.value
                                        )
                                    }

                                NetflixResult.withData(
                                    SubmitStatRecordResult(
                                        com.netflix.games.progression.stats.StatConversions.toStatRecord(
                                            metrics.stats[it]
                                        ), stat
                                    )
                                )
                            }
                            // This typename maps to -3001, and the message names the stat taken
                            // from the local list.
                            NGPStat_UnknownStatDefinitionError.type.name -> {
                                val stat = metrics.stats[it]
                                NetflixResult.withError(
                                    -3001,
                                    "Stat name \"${stat.name}\" not found"
                                )
                            }
                            // This typename maps to -3003, with a message reporting the stat as
                            // archived.
                            getPlatform.valueOf.AuthFailureError().name -> {
                                val stat = metrics.stats[it]
                                NetflixResult.withError(
                                    -3003,
                                    "Stat name \"${stat.name}\" has been archived"
                                )
                            }
                            else -> {
                                // Any other typename is logged and gives a generic -1 error; a
                                // stat "x" with value 5 ends its message with {"x", 5}.
                                Log.error(
                                    "nf_SubmitStatBatchRequest",
                                    "Unknown typename: ${result.typename}"
                                )
                                val stat = metrics.stats[it]
                                NetflixResult.withError(
                                    -1,
                                    "Unknown typename in response when submitting stat record " +
                                            "{\"${stat.name}\", ${stat.value}}"
                                )
                            }

                        }

                    // Every envelope carries the same performanceId, the one taken from the batch
                    // response.
                    results.add(ResultEnvelope(dataResult,performanceId))
                }
                return results
            } else {
                Log.error(
                    "nf_SubmitStatBatchRequest",
                    "Result list size ${input?.size} does not match input " +
                            "list size ${metrics.stats.size}"
                )
                // For example, three stats and a reply with two items yield three -1 error
                // results, one for each stat.
                return com.netflix.games.progression.stats.StatConversions.errorResults(
                    -1,
                    metrics.stats,
                    performanceId
                )
            }
        }
    }

    /**
     * Makes and processes a SubmitStatsBatchRequest.
     */
    override fun execute(): List<ResultEnvelope<SubmitStatRecordResult>> {
        return runBlocking {
            Log.debug("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
            stats.forEach {
                Log.debug("nf_SubmitStatBatchRequest", it.toString())
            }

            // Declared outside the try so that the catch can read the errors of a response that
            // arrived but then failed in dataOrThrow.
            var response: c_2<SubmitStatsBatchMutation.Data>? = null
            try {
                // statName comes from the first input, so stats must be non-empty; otherwise
                // first() throws NoSuchElementException before any request is sent.
                response = userAgent.graphQLClient().mutate(
                    statusNetworkError,
                    com.netflix.mediaclient.service.net.request.priority.RequestPriority.NORMAL,
                    source,
                    statName = presentations.first().name
                )
                // Processing failures are handled like failed requests, keeping the response's errors
                return@runBlocking fromStats(
                    this@SubmitStatsBatchRequestImpl,
                    response.dataOrThrow().results,
                    GraphQLResponseUtil.performanceId(response)
                )
            } catch (e: ApolloException) {
                Log.error("nf_SubmitStatBatchRequest", "ApolloException ${e.localizedMessage}")
                // An ApolloNetworkException gives -7. Otherwise the code is -8 if any response
                // error has errorType UNAVAILABLE in its extensions, and -1 in every other case.
                // If mutate itself threw, response is still null, so only -7 or -1 can result.
                var statusCode = -1
                if (e is ApolloNetworkException) {
                    statusCode = -7
                } else if (!response?.errors.isNullOrEmpty()) {
                    response?.errors?.firstOrNull {
                        it.extensions?.get("errorType") == "UNAVAILABLE"
                    }?.let {
                        statusCode = -8
                    }
                }
                // The ApolloException is kept as the cause; exceptions of other types are not
                // caught here and pass through unchanged.
                throw StatsException(
                    statusCode,
                    "SubmitStatsBatchRequest threw an exception",
                    e
                )
            }
        }
    }
}
