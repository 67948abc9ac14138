/*
 * Implements the social service behind the game's social API. Each public call generates a request
 * id, reports the request to the metrics reporter, and checks that a player or profile is selected
 * and that the relevant feature is enabled. It then does the work and reports the result with its
 * elapsed time. Data calls build a fetcher over the feature's social database and network
 * collector, and any exception they throw becomes an error result with a numeric code. After a
 * data call finishes, the player's stored social entries are loaded on the IO dispatcher and
 * reported, while panel calls only show a screen and report whether it was shown or failed.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.core.Loggable
import com.netflix.games.core.ProfileProvider
import com.netflix.games.internal.Clock
import com.netflix.games.player.profiles.Profile
import com.netflix.games.snapshots.SnapshotStore
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.fetch.BlockedProfilesFetcher
import com.netflix.games.social.fetch.PlayerProfilesFetcher
import com.netflix.games.social.metrics.DefaultMetricsReporter
import com.netflix.games.social.metrics.MetricsReporter
import com.netflix.games.social.network.PresenceInfoFetcher
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.games.social.ui.controller.SocialUiController
import com.netflix.games.a.MetricSink
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.nfgsdk.internal.cloudsave.ids.RequestId
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Error codes used throughout are -3 when no player or profile is selected, -9 when the feature is
 * disabled, -2 for an IllegalStateException and -1 for any other failure. The metrics reporter
 * defaults to one built over the same snapshot store the fetchers receive. The default coroutine
 * context runs on the IO dispatcher with a SupervisorJob, so a failing child coroutine in this
 * scope does not cancel its siblings.
 */
class CompositeMetricsCollectorBuilder internal constructor(
    private val appContext: Context,
    private val userAgent: UserAgent,
    private val feature: Feature,
    private val snapshotStore: SnapshotStore,
    override val profileProvider: ProfileProvider,
    override val logTag: String = "nf_socialServiceImpl",
    private val metricsReporter: MetricsReporter = DefaultMetricsReporter(snapshotStore),
    private val authRepository: AuthRepository = SdkAuthRepository(),
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + CoroutineName("SocialServiceImpl"),
) : Loggable, SocialService, CoroutineScope {

    /** Logs the failure and maps an IllegalStateException to -2, anything else to -1. */
    private fun <T> failureResult(e: Exception): NetflixResult<T> {
        logError("Failed " + e.message)
        if (e is IllegalStateException) {
            return NetflixResult.withError(-2, e.message)
        }
        return NetflixResult.withError(-1, e.message)
    }

    override suspend fun getPlayerProfiles(): NetflixResult<List<Profile>> {
        val startTime = Clock.now()
        // This id ties the requested event to the matching result event, so the same value must
        // reach both reporter calls.
        val requestId = RequestId.generate()
        metricsReporter.onPlayerProfilesRequested(requestId)
        val playerId = userAgent.currentPlayerId
        // Early exits report a duration of 0 and return before syncDbEntries, so no database
        // entries are loaded for a rejected request.
        if (playerId == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            metricsReporter.onPlayerProfilesResult(result, 0L, requestId)
            return result
        }
        if (!feature.isSocialEnabled()) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            metricsReporter.onPlayerProfilesResult(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<List<Profile>> = try {
            // The casts sit inside the try, so a feature whose database service is not a
            // SocialDatabaseManager yields a ClassCastException and an error code of -1. The
            // fetcher gets its own freshly generated id, not the requestId reported to metrics.
            val fetcher = PlayerProfilesFetcher(
                appContext,
                userAgent,
                feature.socialDbService() as SocialDatabaseManager,
                feature.networkCollector(),
                RequestId.generate(),
                snapshotStore,
            )
            // The identity transform keeps the converted list as is; mapProfiles turns each
            // SocialProfile into a Profile with only its id and name.
            mapProfiles(fetcher.fetchPlayerProfiles()) { it }
        } catch (e: Exception) {
            failureResult(e)
        }
        val duration = Clock.now() - startTime
        // The result is reported before the database sync, so time spent in syncDbEntries is not
        // counted in the duration.
        metricsReporter.onPlayerProfilesResult(result, duration, requestId)
        // syncDbEntries is outside the try, so an exception from it reaches the caller even though
        // the result has already been reported.
        syncDbEntries()
        return result
    }

    override suspend fun submitOperation(target: String): NetflixResult<String> {
        val startTime = Clock.now()
        val requestId = RequestId.generate()
        metricsReporter.onOperationRequested(target, requestId)
        // This check uses the current profile GUID rather than the player id used by the other
        // data calls, yet it reports the same -3 message.
        val profileGuid = userAgent.currentProfileGuid
        if (profileGuid == null) {
            val result: NetflixResult<String> = NetflixResult.withError(-3, "player not selected")
            metricsReporter.onOperationResult(target, result, 0L, requestId)
            return result
        }
        if (!feature.isSocialEnabled()) {
            val result: NetflixResult<String> = NetflixResult.withError(-9, "feature not supported")
            metricsReporter.onOperationResult(target, result, 0L, requestId)
            return result
        }
        val operationResult: NetflixResult<SocialOperationResult> = try {
            // If the feature is not a SocialUiController, the cast throws inside the try and the
            // call returns error -1.
            val collector = feature as SocialUiController
            collector.submit(target)
        } catch (e: Exception) {
            failureResult(e)
        }
        val duration = Clock.now() - startTime
        // Only the operation's id is kept as the data. When the operation failed, data is null and
        // the original error passes through unchanged.
        val result = NetflixResult(operationResult.data?.id, operationResult.error)
        metricsReporter.onOperationResult(target, result, duration, requestId)
        syncDbEntries()
        return result
    }

    override fun registerEventHandler(handler: SocialEventHandler) {
        feature.addEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        feature.removeEventHandler(handler)
    }

    /** Loads the current player's social DB entries on the IO dispatcher and reports them. */
    private suspend fun syncDbEntries() {
        withContext(Dispatchers.IO) {
            // Returning from the withContext block when no player is selected skips both the
            // report and the logging, and the caller carries on normally.
            val playerId = userAgent.currentPlayerId ?: return@withContext
            val entries = feature.socialDbService().getAllEntries(playerId)
            metricsReporter.onDbEntriesLoaded(playerId, entries)
            SocialUtils.logEntries(entries, playerId, "socialServiceImpl")
        }
    }

    override suspend fun showSocialPlayerPanel(playerId: String) {
        val startTime = Clock.now()
        val requestId = RequestId.generate()
        metricsReporter.onSocialPanelRequested(playerId, requestId)
        // Panels are gated on the current profile object being present, not on a player id.
        if (userAgent.currentProfile != null) {
            if (feature.isSocialEnabled()) {
                SocialUtils.showPlayerCard(appContext, playerId, true)
                val duration = Clock.now() - startTime
                metricsReporter.onSocialPanelShown(duration, requestId)
            } else {
                // Failure reports carry a duration of 0 and a null third argument, with only the
                // error code telling the disabled-feature case from the missing-profile case.
                metricsReporter.onSocialPanelFailed(0L, requestId, null, Error(-9))
            }
        } else {
            metricsReporter.onSocialPanelFailed(0L, requestId, null, Error(-3))
        }
    }

    override suspend fun showReportPlayerPanel(playerId: String) {
        val startTime = Clock.now()
        val requestId = RequestId.generate()
        metricsReporter.onReportPanelRequested(playerId, requestId)
        if (userAgent.currentProfile != null) {
            // The report panel depends on the report flag, not the general social flag.
            if (feature.isReportEnabled()) {
                SocialUtils.showReportConfirmation(appContext, playerId)
                val duration = Clock.now() - startTime
                metricsReporter.onReportPanelShown(duration, requestId)
            } else {
                metricsReporter.onReportPanelFailed(0L, requestId, null, Error(-9))
            }
        } else {
            metricsReporter.onReportPanelFailed(0L, requestId, null, Error(-3))
        }
    }

    override suspend fun getBlockedProfiles(): NetflixResult<List<Profile>> {
        val startTime = Clock.now()
        val requestId = RequestId.generate()
        metricsReporter.onBlockedProfilesRequested(requestId)
        val playerId = userAgent.currentPlayerId
        if (playerId == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            metricsReporter.onBlockedProfilesResult(result, 0L, requestId)
            return result
        }
        // Blocked profiles are gated on the block flag, not the social flag used by the other data
        // calls.
        if (!feature.isBlockEnabled()) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            metricsReporter.onBlockedProfilesResult(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<List<Profile>> = try {
            val fetcher = BlockedProfilesFetcher(
                appContext,
                userAgent,
                feature.socialDbService() as SocialDatabaseManager,
                feature.networkCollector(),
                RequestId.generate(),
                snapshotStore,
            )
            mapProfiles(fetcher.fetchBlockedProfiles()) { it }
        } catch (e: Exception) {
            failureResult(e)
        }
        val duration = Clock.now() - startTime
        metricsReporter.onBlockedProfilesResult(result, duration, requestId)
        syncDbEntries()
        return result
    }

    /**
     * Success requires both a null error and non-null data. For example, a result with no error
     * and null data becomes error -1 with a null message.
     */
    private fun <T> mapProfiles(
        result: NetflixResult<List<SocialProfile>>,
        transform: (List<Profile>) -> T,
    ): NetflixResult<T> {
        val data = result.data
        if (result.error == null && data != null) {
            return NetflixResult.withData(transform(data.map { Profile(it.id, it.name) }))
        }
        // When the error is present, its code and message are copied; when it is absent, the code
        // falls back to -1.
        return NetflixResult.withError(result.error?.code ?: -1, result.error?.message)
    }

    override suspend fun showBlockPlayerPanel(playerId: String) {
        val startTime = Clock.now()
        val requestId = RequestId.generate()
        metricsReporter.onBlockPanelRequested(playerId, requestId)
        if (userAgent.currentProfile != null) {
            // The block panel uses the same block flag as getBlockedProfiles.
            if (feature.isBlockEnabled()) {
                SocialUtils.showBlockConfirmation(appContext, playerId)
                val duration = Clock.now() - startTime
                metricsReporter.onBlockPanelShown(duration, requestId)
            } else {
                metricsReporter.onBlockPanelFailed(0L, requestId, null, Error(-9))
            }
        } else {
            metricsReporter.onBlockPanelFailed(0L, requestId, null, Error(-3))
        }
    }

    override suspend fun getPresenceInfo(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val startTime = Clock.now()
        val requestId = RequestId.generate()
        metricsReporter.onPresenceRequested(playerIds, requestId)
        val playerId = userAgent.currentPlayerId
        if (playerId == null) {
            val result: NetflixResult<Map<String, PresenceInfoResult>> =
                NetflixResult.withError(-3, "player not selected")
            metricsReporter.onPresenceResult(result, 0L, requestId)
            return result
        }
        if (!feature.isSocialEnabled()) {
            val result: NetflixResult<Map<String, PresenceInfoResult>> =
                NetflixResult.withError(-9, "feature not supported")
            metricsReporter.onPresenceResult(result, 0L, requestId)
            return result
        }
        val result: NetflixResult<Map<String, PresenceInfoResult>> = try {
            // The player ids are passed to the fetcher as given, and the presence result map is
            // returned without conversion.
            val fetcher = PresenceInfoFetcher(feature.networkCollector(), playerIds)
            fetcher.fetchPresence()
        } catch (e: Exception) {
            failureResult(e)
        }
        val duration = Clock.now() - startTime
        metricsReporter.onPresenceResult(result, duration, requestId)
        syncDbEntries()
        return result
    }

    companion object {
        /** The game's social API over the social service of the signed-in player's social controller. */
        fun createSocialApi(appContext: Context, userAgent: UserAgent, feature: Feature): SocialApi {
            // The profile provider is supplied as a lambda that reads the current profile GUID
            // each time it is asked. The log tag, reporter, auth repository and coroutine context
            // keep their defaults.
            val service = CompositeMetricsCollectorBuilder(appContext, userAgent, feature, SnapshotStore(), { userAgent.currentProfileGuid })
            // The metric sink writes a debug log line per result, showing the error when there is
            // one and "ok" otherwise.
            return SocialApiImpl(service, MetricSink { tag, result -> com.netflix.mediaclient.Log.d(tag, "result: ${result.error ?: "ok"}") })
        }
    }
}
