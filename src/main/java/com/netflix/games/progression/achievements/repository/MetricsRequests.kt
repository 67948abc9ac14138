/*
 * Sends the achievement GraphQL calls for one profile and writes their outcomes to the store.
 * Every call goes through send: an answer with errors or no data becomes ERROR_INTERNAL, and an
 * ApolloException becomes ERROR_NETWORK or ERROR_INTERNAL, so the requests only test the data for
 * null. FetchMetricRequest stores the server's list, SetMetricsRequest reports device unlocks and
 * turns accepted ones NEW, and PutMetricsRequest marks achievements read and stores them as READ.
 * Per-achievement results are matched to the inputs by achievement name.
 */
package com.netflix.games.progression.achievements.repository

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.repository.MetricsRepository.MetricResult
import com.netflix.games.progression.achievements.repository.MetricsRepository.MetricsResponse
import com.netflix.games.progression.achievements.store.MetricsStore
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpAchievementUnlockMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import java.time.Instant

private const val TAG = "nf_achievementRequest"

/** The data of a response, or the status that its failure is reported with. */
private suspend fun <D : Operation.Data> send(request: suspend () -> ApolloResponse<D>): Pair<D?, AchievementStatus> =
    try {
        // Only ApolloException is caught below; any other exception from the request reaches the
        // caller.
        val response = request()
        val data = response.data
        // An answer that carries errors counts as a failure even when data came back with it.
        if (response.hasErrors() || data == null) {
            Log.error(TAG, null, "The server answered with errors: ${response.errors}")
            null to AchievementStatus.ERROR_INTERNAL
        } else {
            data to AchievementStatus.OK
        }
    } catch (e: ApolloException) {
        Log.error(TAG, e, "Request failed")
        null to if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
    }

/** A server time (RFC 3339) in epoch milliseconds, or null when there is none. */
internal fun serverTime(value: Any?): Long? = (value as? String)?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

/** The key that makes a request sent again for the same achievement count once. */
private fun idempotentKey(profileGuid: String, achievement: AchievementEntry, action: String) = "$profileGuid/${achievement.name}/$action"

/** Fetches the profile's achievements and stores them. */
internal class FetchMetricRequest(
    private val profileGuid: String,
    private val client: GraphQLClient,
    private val store: MetricsStore,
    private val traceId: String?,
) {
    suspend fun send(): MetricsResponse {
        val (data, status) = send { client.query(NgpAchievementsQuery()) }
        if (data == null) {
            // On failure nothing is stored, and the status is passed on with the trace id.
            return MetricsResponse.Failure(status, traceId)
        }
        val entries = data.list.map { toEntry(profileGuid, it.metrics) }
        // The UNLOCK_PENDING value goes to the DAO along with the server's list. The answer is
        // then read back from the store rather than taken from entries, so it shows what
        // saveForProfile kept.
        store.dao.saveForProfile(profileGuid, entries, AchievementState.UNLOCK_PENDING.value)
        return MetricsResponse.Success(store.dao.getAllForProfile(profileGuid), traceId)
    }

    /**
     * Timestamps, stat fields and retry counts that the answer does not carry start as null or
     * zero.
     */
    private fun toEntry(profileGuid: String, achievement: CompositeMetrics): AchievementEntry {
        val definition = achievement.definition?.achievementDefinition
        val unlocked = achievement.status.achievementStatus.onNGPAchievement_Unlocked
        val locked = achievement.status.achievementStatus.onNGPAchievement_Locked
        // The first matching case wins. Unlocked and marked read gives READ, unlocked otherwise
        // gives NEW, locked and hidden gives HIDDEN, and anything else, including a status of
        // neither kind, gives LOCKED.
        val state = when {
            unlocked != null && unlocked.markedReadAt != null -> AchievementState.READ
            unlocked != null -> AchievementState.NEW
            locked?.isHidden == true -> AchievementState.HIDDEN
            else -> AchievementState.LOCKED
        }
        return AchievementEntry(
            profileGuid = profileGuid,
            name = achievement.name,
            title = definition?.title,
            lockedDescription = definition?.lockedDescription,
            unlockedDescription = definition?.unlockedDescription,
            lockedIconUrl = definition?.lockedIconUrl,
            unlockedIconUrl = definition?.unlockedIconUrl,
            unlockTimestamp = serverTime(unlocked?.unlockedAt),
            notificationTimestamp = null,
            remoteCreateTimestamp = serverTime(definition?.createdAt),
            achievementType = AchievementType.MANUAL,
            statName = null,
            statThresholdValue = 0,
            state = state,
            unlockRetryCount = 0,
            notifyRetryCount = 0,
            lockedSortOrder = definition?.lockedSortOrder ?: 0,
        )
    }
}

/** Sends the unlocks made on the device; an unlocked achievement becomes new. */
internal class SetMetricsRequest(
    private val profileGuid: String,
    private val achievements: List<AchievementEntry>,
    private val client: GraphQLClient,
    private val store: MetricsStore,
    private val traceId: String,
) {
    suspend fun send(): List<MetricResult> {
        // Each key is built from profile, name and "unlock", e.g. "p1/first_win/unlock", so
        // resending the same achievement repeats the same key.
        val inputs = achievements.map { SampleEvent(it.name, idempotentKey(profileGuid, it, "unlock")) }
        val (data, status) = send { client.mutate(NgpAchievementUnlockMutation(inputs)) }
        if (data == null) {
            // A whole-request failure raises every achievement's unlock retry count.
            // SyncCoordinator stops resending an achievement once its count reaches
            // maxUnlockRetries.
            achievements.forEach { store.dao.incrementUnlockRetryCount(profileGuid, it.name, AchievementState.UNLOCK_PENDING.value) }
            return achievements.map { MetricResult.Failure(status, it, traceId = traceId) }
        }
        val results = achievements.map { achievement ->
            val outcome = data.ngpAchievement_unlock.firstOrNull { it.achievementName() == achievement.name }
            val success = outcome?.onUnlockSuccess
            // An achievement missing from the answer is reported as ERROR_UNKNOWN_ACHIEVEMENT, the
            // same as an explicit unknown-achievement error.
            when {
                // The server's unlock time wins. If it is missing or does not parse, the device's
                // timestamp is kept.
                success != null -> MetricResult.Success(
                    achievement.copy(state = AchievementState.NEW, unlockTimestamp = serverTime(success.unlockedAt) ?: achievement.unlockTimestamp),
                    traceId,
                )
                // An archived achievement is reported apart from an unknown one.
                outcome?.onArchivedAchievementError != null -> MetricResult.Failure(AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT, achievement, traceId = traceId)
                else -> MetricResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, achievement, traceId = traceId)
            }
        }
        // Only successes are merged. Per-achievement failures are not written here, so their
        // stored rows and retry counts stay as they were.
        store.dao.mergeForProfile(profileGuid, results.mapNotNull { (it as? MetricResult.Success)?.achievement }, AchievementState.UNLOCK_PENDING.value)
        return results
    }

    /**
     * Takes the name from whichever result type the server sent. If none is present the result is
     * null, which matches no achievement.
     */
    private fun NgpAchievementUnlockMutation.UnlockResult.achievementName() =
        onUnlockSuccess?.achievementName ?: onUnknownAchievementError?.achievementName ?: onArchivedAchievementError?.achievementName
}

/** Marks unlocked achievements read on the server; a marked achievement becomes read. */
internal class PutMetricsRequest(
    private val profileGuid: String,
    private val achievements: List<AchievementEntry>,
    private val client: GraphQLClient,
    private val store: MetricsStore,
    private val traceId: String?,
) {
    suspend fun send(): List<MetricResult> {
        // Same key scheme as unlocks but with "read", e.g. "p1/first_win/read".
        val inputs = achievements.map { ProfileSettings(it.name, idempotentKey(profileGuid, it, "read")) }
        val (data, status) = send { client.mutate(MarkAchievementAsReadMutation(inputs)) }
        // Unlike a failed unlock request, a failed read request changes nothing stored.
        if (data == null) {
            return achievements.map { MetricResult.Failure(status, it, traceId = traceId) }
        }
        val results = achievements.map { achievement ->
            val outcome = data.markAsReadResults.firstOrNull {
                (it.onMarkAsReadSuccess?.achievementName ?: it.onUnknownAchievementError?.achievementName ?: it.onAchievementLockedError?.achievementName) == achievement.name
            }
            when {
                outcome?.onMarkAsReadSuccess != null -> MetricResult.Success(achievement.copy(state = AchievementState.READ), traceId)
                // A locked-achievement error tells the caller the achievement is not unlocked on
                // the server, rather than unknown.
                outcome?.onAchievementLockedError != null -> MetricResult.Failure(AchievementStatus.ERROR_ACHIEVEMENT_LOCKED, achievement, traceId = traceId)
                else -> MetricResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, achievement, traceId = traceId)
            }
        }
        // Only successes are saved, as READ copies of the entries passed in.
        store.dao.saveAll(*results.mapNotNull { (it as? MetricResult.Success)?.achievement }.toTypedArray())
        return results
    }
}
