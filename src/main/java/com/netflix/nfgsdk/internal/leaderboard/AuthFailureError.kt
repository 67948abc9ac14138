package com.netflix.nfgsdk.internal.leaderboard

import android.os.Handler
import android.os.Looper
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request

/**
 * The leaderboards handed to the game. Fetching entries is the leaderboards job, which is not in
 * this build: without a signed-in player (this build signs no player in) each request is answered
 * with ERROR_UNKNOWN, on the main thread as the API promises.
 */
internal class AuthFailureError(
    private val leaderboardCl: com.netflix.nfgsdk.internal.leaderboard.d.AuthFailureError,
    private val netflixSdk: Request.ResourceLocationType,
) : Leaderboards {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun <R : Leaderboards.CallbackResult> answer(result: R, callback: (R) -> Unit) {
        if (netflixSdk.platform.AuthFailureError().getAgent(UserAgent::class.java)?.isUserLoggedIn == true) {
            TODO("the leaderboards job is not in this build")
        }
        result.status = LeaderboardStatus.ERROR_UNKNOWN
        mainHandler.post { callback(result) }
    }

    override fun getCurrentPlayerEntry(leaderboardId: String, callback: Leaderboards.LeaderboardEntryCallback) =
        answer(Leaderboards.LeaderboardEntryResult()) { callback.onResult(it) }

    override fun getEntriesAroundCurrentPlayer(leaderboardId: String, pageSize: Int, callback: Leaderboards.LeaderboardEntriesCallback) =
        answer(Leaderboards.LeaderboardEntriesResult()) { callback.onResult(it) }

    override fun getTopEntries(leaderboardId: String, pageSize: Int, callback: Leaderboards.LeaderboardEntriesCallback) =
        answer(Leaderboards.LeaderboardEntriesResult()) { callback.onResult(it) }

    override fun getMoreEntries(leaderboardId: String, cursor: String, pageSize: Int, direction: FetchDirection, callback: Leaderboards.LeaderboardEntriesCallback) =
        answer(Leaderboards.LeaderboardEntriesResult()) { callback.onResult(it) }

    override fun getLeaderboardInfo(leaderboardId: String, callback: Leaderboards.LeaderboardInfoCallback) =
        answer(Leaderboards.LeaderboardInfoResult()) { callback.onResult(it) }
}
