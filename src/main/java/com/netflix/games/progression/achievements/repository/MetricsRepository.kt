/*
 * Defines the contract for sending and reading achievement metrics, along with the result types it
 * returns. MetricResult reports the outcome for one entry, and MetricsResponse reports the outcome
 * for a fetched list. Each has a Success and a Failure variant. Success always reports
 * AchievementStatus.OK, and Failure reports whatever status it was built with. Callers supply the
 * GraphQL client through setClient, separately from the suspend operations.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

interface MetricsRepository {
    /**
     * Outcome for a single entry: Success always holds a non-null entry, while Failure may have
     * none.
     */
    interface MetricResult {
        fun status(): AchievementStatus
        fun traceId(): String?
        fun achievement(): AchievementEntry?

        data class Success(
            val achievement: AchievementEntry,
            val traceId: String?
        ): MetricResult {
            override fun status(): AchievementStatus {
                return AchievementStatus.OK
            }

            override fun traceId(): String? {
                return traceId
            }

            override fun achievement(): AchievementEntry {
                return achievement
            }
        }

        data class Failure(
            val status: AchievementStatus,
            val achievement: AchievementEntry? = null,
            @JvmField val errorMessage: String? = null,
            val traceId: String? = null
        ): MetricResult {
            override fun status(): AchievementStatus {
                return status
            }

            override fun traceId(): String? {
                return traceId
            }

            override fun achievement(): AchievementEntry? {
                return achievement
            }
        }
    }

    interface MetricsResponse {
        fun status(): AchievementStatus
        fun traceId(): String?
        fun achievements(): List<AchievementEntry>?

        data class Success(
            val achievements: List<AchievementEntry>?,
            val traceId: String?
        ): MetricsResponse {
            override fun status() = AchievementStatus.OK

            override fun traceId(): String? {
                return traceId
            }

            override fun achievements(): List<AchievementEntry>? {
                return achievements
            }
        }

        /**
         * achievements() always returns null here, and a Success may also hold a null list.
         * Callers must therefore check status(), not nullness, to tell the two apart.
         */
        data class Failure(
            val status: AchievementStatus,
            val traceId: String? = null
        ): MetricsResponse {
            override fun status(): AchievementStatus {
                return status
            }

            override fun traceId(): String? {
                return traceId
            }

            override fun achievements(): List<AchievementEntry>? {
                return null
            }
        }
    }

    fun setClient(client: GraphQLClient)
    suspend fun fetchMetric(mId: String, traceId: String?): MetricsResponse
    /**
     * Unlike putMetrics and fetchMetric, setMetrics requires a non-null traceId.
     */
    suspend fun setMetrics(mId: String, metrics: List<AchievementEntry>, traceId: String): List<MetricResult>
    suspend fun putMetrics(mId: String, metrics: List<AchievementEntry>, traceId: String?): List<MetricResult>
}
