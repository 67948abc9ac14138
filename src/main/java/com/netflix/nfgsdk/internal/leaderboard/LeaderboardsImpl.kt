/*
 * Serves the game's leaderboard calls through one shared path, run, which each public method feeds
 * with its service, a blank result object and a suspend block that performs the query. run checks
 * the player, launches the block in a new IO coroutine and passes on the returned result, or the
 * blank one with an error status. answer is where every path ends: it reports the final status and
 * posts the callback to the main looper. The three entry-list methods turn a LeaderboardPageResult
 * into the public entries result through entries.
 */
package com.netflix.nfgsdk.internal.leaderboard

import android.os.Handler
import android.os.Looper
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.UserAgentHolder
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricLeaderboard
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardResults

/**
 * The leaderboards handed to the game. Each request runs for the signed-in player as a leaderboard
 * query on an IO thread (the fetchers of leaderboard.a; the entries around the player and the
 * further pages here), is logged as started and completed, and is answered on the main thread. A
 * request that fails is answered with ERROR_NETWORK (ERROR_IO for a full disk) and logged as an
 * error. Without a signed-in player a request is answered with ERROR_UNKNOWN.
 */
internal class LeaderboardsImpl(
    private val leaderboardCl: com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardCl,
    private val netflixSdk: Request.ResourceLocationType,
) : Leaderboards {
    /**
     * Bound to the main looper, so every callback runs on the main thread, whatever thread answer
     * is called from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val agents = UserAgentHolder(netflixSdk.platform)
    /**
     * Read anew on each access, so a sign-in or sign-out between requests is seen by the next one.
     */
    private val userAgent: UserAgent? get() = agents.userAgent

    /**
     * Order: report the start, check the player, then run request on IO; each path, whether
     * success, no player or failure, ends in answer.
     */
    private fun <R : Leaderboards.CallbackResult> run(
        service: LeaderboardService,
        leaderboardName: String,
        result: R,
        callback: (R) -> Unit,
        request: suspend (UserAgent) -> R,
    ) {
        // Runs before the sign-in check, so it is called even for requests answered with
        // ERROR_UNKNOWN.
        leaderboardCl.AuthFailureError(service, leaderboardName)
        // Copied to a local because a property with a getter cannot be smart-cast; the checked
        // non-null agent is what request receives.
        val agent = userAgent
        if (agent == null || !agent.isUserLoggedIn) {
            // The blank result passed in is sent back, so the game receives it with only its
            // status set.
            result.status = LeaderboardStatus.ERROR_UNKNOWN
            answer(service, leaderboardName, result, callback)
            return
        }
        // On a root launch this catches whatever request or answer throws. For example, a
        // dataAssertNoErrors failure gives ERROR_NETWORK, and a full SQLCipher database gives
        // ERROR_IO.
        val failed = CoroutineExceptionHandler { _, error ->
            result.status = LeaderboardResults.NetworkError(error)
            leaderboardCl.JSONException(result.status, LeaderboardException("$service failed", error))
            answer(service, leaderboardName, result, callback)
        }
        // Each request gets its own scope on Dispatchers.IO, so the query and its mapping stay off
        // the main thread.
        CoroutineScope(Dispatchers.IO).launch(failed) {
            answer(service, leaderboardName, request(agent), callback)
        }
    }

    private fun <R : Leaderboards.CallbackResult> answer(service: LeaderboardService, leaderboardName: String, result: R, callback: (R) -> Unit) {
        // The final status is reported by its enum name before the callback is queued.
        leaderboardCl.NetworkError(service, leaderboardName, result.status.name)
        mainHandler.post { callback(result) }
    }

    /**
     * Copies a page result into the public entries result used by the three entry-list methods.
     */
    private fun entries(result: com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardPageResult) =
        Leaderboards.LeaderboardEntriesResult().apply {
            status = result.values()
            page = result.valueOf()
        }

    override fun getCurrentPlayerEntry(leaderboardId: String, callback: Leaderboards.LeaderboardEntryCallback) =
        run(LeaderboardService.getCurrentPlayerEntry, leaderboardId, Leaderboards.LeaderboardEntryResult(), callback::onResult) {
            com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardFetcher(leaderboardId, it).JSONException()
        }

    override fun getEntriesAroundCurrentPlayer(leaderboardId: String, pageSize: Int, callback: Leaderboards.LeaderboardEntriesCallback) =
        run(LeaderboardService.getEntriesAroundCurrentPlayer, leaderboardId, Leaderboards.LeaderboardEntriesResult(), callback::onResult) {
            // A response with errors throws here and is answered through the handler in run; a
            // null ngpLeaderboard passes a null typename on, which ends as ERROR_UNKNOWN.
            val leaderboard = it.graphQlRepository.query(PlayerCentricLeaderboard(leaderboardId, pageSize)).dataAssertNoErrors.ngpLeaderboard
            entries(LeaderboardResults.valueOf(leaderboard?.__typename, leaderboard?.onNGPLeaderboard?.playerCentricEntries))
        }

    override fun getTopEntries(leaderboardId: String, pageSize: Int, callback: Leaderboards.LeaderboardEntriesCallback) =
        run(LeaderboardService.getTopEntries, leaderboardId, Leaderboards.LeaderboardEntriesResult(), callback::onResult) {
            com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardTopEntriesFetcher(leaderboardId, pageSize, it).values()
        }

    override fun getMoreEntries(
        leaderboardId: String,
        cursor: String,
        pageSize: Int,
        direction: FetchDirection,
        callback: Leaderboards.LeaderboardEntriesCallback,
    ) = run(LeaderboardService.getMoreEntries, leaderboardId, Leaderboards.LeaderboardEntriesResult(), callback::onResult) {
        // BACKWARD puts pageSize and cursor in the last two arguments, any other direction in the
        // second and third; for example FORWARD, 20 and "c" give LeaderboardQuery(id, 20, "c",
        // null, null).
        val query = if (direction == FetchDirection.BACKWARD) {
            LeaderboardQuery(leaderboardId, null, null, pageSize, cursor)
        } else {
            LeaderboardQuery(leaderboardId, pageSize, cursor, null, null)
        }
        val leaderboard = it.graphQlRepository.query(query).dataAssertNoErrors.ngpLeaderboard
        // When the typename matches but moreEntries is missing, the mapper gets null and still
        // answers OK with an empty entry list.
        entries(LeaderboardResults.JSONException(leaderboard?.__typename, leaderboard?.onNGPLeaderboard?.moreEntries?.entriesConnectionFragment))
    }

    override fun getLeaderboardInfo(leaderboardId: String, callback: Leaderboards.LeaderboardInfoCallback) =
        run(LeaderboardService.getLeaderboardInfo, leaderboardId, Leaderboards.LeaderboardInfoResult(), callback::onResult) {
            // Whatever this fetcher throws reaches the handler in run, as with the other queries.
            com.netflix.nfgsdk.internal.leaderboard.a.LeaderboardInfoFetcher(leaderboardId, it).JSONException()
        }
}
