/*
 * Hands each repository call to a request object (PutMetricsRequest, SetMetricsRequest or
 * FetchMetricRequest) built from the current client, the shared store and the caller's arguments,
 * and returns that object's send() result. The client starts as null. Until setClient runs, no
 * request is built. Instead, put and set return one ERROR_PLATFORM_NOT_INITIALIZED failure per
 * input entry, and fetch returns a single failure with that status.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.repository.MetricsRepository.MetricResult
import com.netflix.games.progression.achievements.repository.MetricsRepository.MetricsResponse
import com.netflix.games.progression.achievements.store.MetricsStore
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

class MetricsRepositoryImpl(
    private val store: MetricsStore
) : MetricsRepository {
    /**
     * A mutable, nullable property cannot be smart-cast, so each call copies it into a local
     * first.
     */
    private var client: GraphQLClient? = null

    override fun setClient(client: GraphQLClient) {
        this.client = client
    }

    override suspend fun putMetrics(mId: String, metrics: List<AchievementEntry>, traceId: String?): List<MetricResult> {
        // The local snapshot keeps one client for this whole request, even if setClient replaces
        // it concurrently.
        val localClient = client ?: return failures(metrics)
        return PutMetricsRequest(
            mId,
            metrics,
            localClient,
            store,
            traceId
        ).send()
    }

    override suspend fun setMetrics(mId: String, metrics: List<AchievementEntry>, traceId: String): List<MetricResult> {
        val localClient = client ?: return failures(metrics)

        return SetMetricsRequest(
            mId,
            metrics,
            localClient,
            store,
            traceId
        ).send()
    }

    override suspend fun fetchMetric(mId: String, traceId: String?): MetricsResponse {
        // This failure carries no traceId, even when the caller passed one.
        val localClient = client ?: return MetricsResponse.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED)

        return FetchMetricRequest(
            mId,
            localClient,
            store,
            traceId
        ).send()
    }

    companion object {
        // Without a client every entry is reported as failed.
        private fun failures(metrics: List<AchievementEntry>) : List<MetricResult> {
            // Output keeps the input's order and size: two entries give two failures, each holding
            // its entry and a null traceId. An empty input gives an empty list.
            return mutableListOf<MetricResult>()
                .also { l -> metrics.forEach { l.add(MetricResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, it)) } }
        }
    }
}
