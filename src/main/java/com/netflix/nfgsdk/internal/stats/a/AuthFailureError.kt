/*
 * Sends a batch of stats as a single GraphQL mutation through the user agent's repository and
 * returns one SubmitStatResult per stat, in the order the stats were given. The constructor maps
 * each Stat to a record and builds the mutation once. submitStats blocks until the mutation
 * returns, and toSubmitResults then chooses each stat's status from the typename of its matching
 * response item. Apollo failures are rethrown as a StatsException with a network, unavailable or
 * internal status.
 */
package com.netflix.nfgsdk.internal.stats.a

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.stats.AggregatedStat
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError
import com.netflix.nfgsdk.internal.graphql.data.a.getPlatform
import com.netflix.nfgsdk.internal.graphql.data.type.SessionCanceled
import com.netflix.nfgsdk.internal.graphql.data.a.StatRecord as resetSequence
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValuesMutation
import com.netflix.nfgsdk.internal.stats.StatResults
import com.netflix.nfgsdk.internal.stats.StatsException
import com.netflix.nfgsdk.internal.stats.db.Stat
import kotlinx.coroutines.runBlocking

/**
 * Submits a list of stats in a batch.
 */
internal class AuthFailureError(
        private val userAgent: UserAgent,
        private val stats: List<Stat>
) : StatsSubmitter {
    /**
     * The records are built once, at construction, in the same order as stats; toSubmitResults
     * relies on that order to pair response item i with stats[i].
     */
    private val statInputs = this.stats.map {
        resetSequence(
                it.valueOf(),
                it.AuthFailureError(),
                it.JSONException()
        )
    }

    val query = SubmitStatValuesMutation(statInputs)

    companion object {
        private const val TAG = "nf_SubmitStatBatchRequest"

        private fun toSubmitResults(
            request: AuthFailureError,
            submitStatBatch: List<SubmitStatValuesMutation.AuthFailureError>?
        ): List<Stats.SubmitStatResult> =
            if (submitStatBatch == null || submitStatBatch.size != request.stats.size) {
                // If the batch is missing or its length differs from the stats list, the items
                // cannot be matched one to one, so every stat is reported as ERROR_INTERNAL. For
                // example, 3 stats and 2 items give 3 internal errors.
                StatResults.submitResults(StatsStatus.ERROR_INTERNAL, request.stats)
            } else {
                mutableListOf<Stats.SubmitStatResult>().also { list ->
                    request.stats.indices.forEach { i ->
                        val item = submitStatBatch[i]
                        // The typename picks the branch below, and any typename that matches no
                        // branch falls through to ERROR_UNKNOWN.
                        val typename = item.values()

                        when {
                          // On success, the aggregated name and value are taken from the response
                          // item. The value is read as a Number and then widened to Long.
                          typename == SessionCanceled.type.a() -> {
                            val aggregatedStat = AggregatedStat().apply {
                              name = item.AuthFailureError().NetworkError()?.AuthFailureError()
                              value = (item.AuthFailureError().NetworkError()?.NetworkError() as Number).toLong()
                            }

                            list.add(
                                StatResults.submitResult(
                                    StatsStatus.OK,
                                    StatResults.toStatItem(request.stats[i]),
                                    aggregatedStat
                                )
                            )
                          }
                          typename == NGPStat_UnknownStatDefinitionError.type.name -> {
                            list.add(
                                StatResults.submitResult(
                                    StatsStatus.ERROR_UNKNOWN_STAT,
                                    StatResults.toStatItem(request.stats[i])
                                )
                            )
                          }
                          typename == getPlatform.valueOf.AuthFailureError().name ->
                            list.add(
                                StatResults.submitResult(
                                    StatsStatus.ERROR_ARCHIVED_STAT,
                                    StatResults.toStatItem(request.stats[i])
                                )
                            )
                          else -> {
                            list.add(
                                StatResults.submitResult(
                                    StatsStatus.ERROR_UNKNOWN,
                                    StatResults.toStatItem(request.stats[i])
                                )
                            )
                          }
                        }
                    }
                }
            }
    }

    override fun submitStats(): List<Stats.SubmitStatResult> {
        // runBlocking holds the calling thread until the mutation completes and the results are
        // built.
        return runBlocking {
            Log.d(TAG, "executing SubmitStatsBatchRequest")

            stats.forEach {
              Log.d(TAG, it.toString())
            }

            // The response is captured through also before dataAssertNoErrors runs. This keeps its
            // errors list available in the catch block when that assertion throws.
            var response: ApolloResponse<*>? = null
            try {
                // dataAssertNoErrors throws an ApolloException when the response carries GraphQL
                // errors, which sends control to the mapping below.
                return@runBlocking userAgent.graphQlRepository
                        .mutate(query)
                        .also { response = it }
                        .dataAssertNoErrors
                        .let { data ->
                            val submitStatBatch = data as SubmitStatValuesMutation.valueOf
                            toSubmitResults(this@AuthFailureError, submitStatBatch.values())
                        }
            } catch (ae: ApolloException) {
                Log.e(TAG, "ApolloException ${ae.localizedMessage}")

                // A network exception maps to ERROR_NETWORK. Otherwise, any error whose extensions
                // mark errorType as UNAVAILABLE gives ERROR_UNAVAILABLE. Everything else gives
                // ERROR_INTERNAL, including the case where mutate threw before any response was
                // captured.
                val status = when (ae) {
                    is ApolloNetworkException -> StatsStatus.ERROR_NETWORK
                    else -> {
                        val errorType = response?.errors
                                ?.find { error ->
                                    error.extensions?.get("errorType") == "UNAVAILABLE"
                                }

                        when (errorType) {
                            null -> StatsStatus.ERROR_INTERNAL
                            else -> StatsStatus.ERROR_UNAVAILABLE
                        }
                    }
                }
                // The original Apollo exception is kept as the cause, so its details stay
                // available to whoever catches this.
                throw StatsException(status, "SubmitStatsBatchRequest threw an exception", ae)
            }
        }
    }

}
