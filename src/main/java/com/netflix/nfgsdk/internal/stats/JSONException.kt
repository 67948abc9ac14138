package com.netflix.nfgsdk.internal.stats

import android.os.Handler
import android.os.Looper
import com.netflix.android.api.stats.StatItem
import com.netflix.android.api.stats.Stats
import com.netflix.android.api.stats.StatsStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request

/**
 * The stats handed to the game. Keeping and sending stats is the stats job (StatsImpl with its
 * database and requests), which is not in this build: without a signed-in player (this build signs
 * no player in) a submitted stat is dropped and a request is answered with
 * ERROR_USER_PROFILE_NOT_SELECTED, on the main thread.
 */
internal class JSONException(
    private val statsClient: com.netflix.nfgsdk.internal.stats.e.NetworkError,
    private val netflixSdk: Request.ResourceLocationType,
) : Stats {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun checkSignedOut() {
        if (netflixSdk.platform.AuthFailureError().getAgent(UserAgent::class.java)?.isUserLoggedIn == true) {
            TODO("the stats job is not in this build")
        }
    }

    override fun submitStat(stat: StatItem) {
        checkSignedOut()
        Log.d("nf_stats", "No profile selected, stat %s dropped", stat.name)
    }

    override fun submitStatNow(stat: StatItem, callback: Stats.SubmitStatCallback) {
        checkSignedOut()
        val result = NetworkError.submitResult(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED, stat)
        mainHandler.post { callback.onResult(result) }
    }

    override fun getAggregatedStat(statName: String, callback: Stats.AggregatedStatCallback) {
        checkSignedOut()
        val result = NetworkError.aggregatedResult(StatsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        mainHandler.post { callback.onResult(result) }
    }
}
