package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus

/** A leaderboard page request's outcome: its status and, when it succeeded, the page. */
data class LeaderboardPageResult(private val status: LeaderboardStatus, private val page: LeaderboardPage? = null) {
    fun values(): LeaderboardStatus = status

    fun valueOf(): LeaderboardPage? = page
}
