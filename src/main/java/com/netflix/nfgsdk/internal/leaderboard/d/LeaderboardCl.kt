/*
 * Declares three leaderboard logging hooks: one for a status with its throwable, two keyed by
 * request type and leaderboard name.
 */
package com.netflix.nfgsdk.internal.leaderboard.d

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.model.game.LeaderboardService

internal interface LeaderboardCl {
    fun AuthFailureError(requestType: LeaderboardService, leaderboardName: String)
    fun JSONException(status: LeaderboardStatus, throwable: Throwable)
    fun NetworkError(requestType: LeaderboardService, leaderboardName: String, responseCode: String)
}
