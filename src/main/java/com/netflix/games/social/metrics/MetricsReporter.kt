/*
 * Turns the social service's per-call notifications into debug logs and snapshot entries. Each
 * call type has a Requested method that only logs the start with its request id. Its Result, Shown
 * or Failed method logs the outcome with the duration and stores that outcome in the snapshot
 * store under the call's name, replacing the previous one. onDbEntriesLoaded only records how many
 * entries were loaded.
 */
package com.netflix.games.social.metrics

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.snapshots.SnapshotStore
import com.netflix.mediaclient.Log

/** What the social service reports of each call: its start and its outcome with the time it took. */
interface MetricsReporter {
    fun onPlayerProfilesRequested(requestId: String)
    fun onPlayerProfilesResult(result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun onBlockedProfilesRequested(requestId: String)
    fun onBlockedProfilesResult(result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun onPresenceRequested(playerIds: List<String>, requestId: String)
    fun onPresenceResult(result: NetflixResult<*>, durationMs: Long, requestId: String)
    fun onOperationRequested(target: String, requestId: String)
    fun onOperationResult(target: String, result: NetflixResult<*>, durationMs: Long, requestId: String)
    /**
     * Carries no request id or duration, unlike the paired calls around it.
     */
    fun onDbEntriesLoaded(playerId: String, entries: List<SocialPlayerEntry>)
    fun onSocialPanelRequested(playerId: String, requestId: String)
    fun onSocialPanelShown(durationMs: Long, requestId: String)
    fun onSocialPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error)
    fun onReportPanelRequested(playerId: String, requestId: String)
    fun onReportPanelShown(durationMs: Long, requestId: String)
    fun onReportPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error)
    fun onBlockPanelRequested(playerId: String, requestId: String)
    fun onBlockPanelShown(durationMs: Long, requestId: String)
    fun onBlockPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error)
}

/** Logs each report and keeps the last outcome of each call in the service's snapshots. */
class DefaultMetricsReporter(private val snapshots: SnapshotStore) : MetricsReporter {
    /**
     * Only logs. A null detail prints as nothing, so started("playerProfiles", "r1") logs
     * "playerProfiles r1 started " with a trailing space.
     */
    private fun started(call: String, requestId: String, detail: Any? = null) = Log.d(TAG, "$call $requestId started ${detail ?: ""}")

    private fun ended(call: String, requestId: String, durationMs: Long, outcome: Any) {
        // Each call name keeps only its latest outcome. For example, a second blockedProfiles
        // result overwrites the first in the snapshots before the log line is written.
        snapshots.put(call, outcome)
        Log.d(TAG, "$call $requestId: $outcome in $durationMs ms")
    }

    /**
     * Returns the result's error when it has one, and otherwise the string "ok", so a successful
     * call stores "ok".
     */
    private fun outcome(result: NetflixResult<*>): Any = result.error ?: "ok"

    override fun onPlayerProfilesRequested(requestId: String) = started("playerProfiles", requestId)
    override fun onPlayerProfilesResult(result: NetflixResult<*>, durationMs: Long, requestId: String) =
        ended("playerProfiles", requestId, durationMs, outcome(result))
    override fun onBlockedProfilesRequested(requestId: String) = started("blockedProfiles", requestId)
    override fun onBlockedProfilesResult(result: NetflixResult<*>, durationMs: Long, requestId: String) =
        ended("blockedProfiles", requestId, durationMs, outcome(result))
    /**
     * The player id list is printed as the detail, for example "[a, b]".
     */
    override fun onPresenceRequested(playerIds: List<String>, requestId: String) = started("presence", requestId, playerIds)
    override fun onPresenceResult(result: NetflixResult<*>, durationMs: Long, requestId: String) =
        ended("presence", requestId, durationMs, outcome(result))
    override fun onOperationRequested(target: String, requestId: String) = started("operation", requestId, target)
    /**
     * Every operation shares the "operation" key, so a finished operation replaces the previous
     * one whatever its target. The target appears only in the start log.
     */
    override fun onOperationResult(target: String, result: NetflixResult<*>, durationMs: Long, requestId: String) =
        ended("operation", requestId, durationMs, outcome(result))
    /**
     * Stores the number of entries under "entries" and writes no log line.
     */
    override fun onDbEntriesLoaded(playerId: String, entries: List<SocialPlayerEntry>) {
        snapshots.put("entries", entries.size)
    }
    override fun onSocialPanelRequested(playerId: String, requestId: String) = started("socialPanel", requestId, playerId)
    /**
     * Each panel type has its own key. It holds the literal "shown" after success and the Error
     * after failure.
     */
    override fun onSocialPanelShown(durationMs: Long, requestId: String) = ended("socialPanel", requestId, durationMs, "shown")
    override fun onSocialPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error) =
        ended("socialPanel", requestId, durationMs, error)
    override fun onReportPanelRequested(playerId: String, requestId: String) = started("reportPanel", requestId, playerId)
    override fun onReportPanelShown(durationMs: Long, requestId: String) = ended("reportPanel", requestId, durationMs, "shown")
    override fun onReportPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error) =
        ended("reportPanel", requestId, durationMs, error)
    override fun onBlockPanelRequested(playerId: String, requestId: String) = started("blockPanel", requestId, playerId)
    override fun onBlockPanelShown(durationMs: Long, requestId: String) = ended("blockPanel", requestId, durationMs, "shown")
    override fun onBlockPanelFailed(durationMs: Long, requestId: String, message: String?, error: Error) =
        ended("blockPanel", requestId, durationMs, error)

    companion object {
        // The tag used for every line this reporter logs.
        private const val TAG = "nf_socialServiceImpl"
    }
}
