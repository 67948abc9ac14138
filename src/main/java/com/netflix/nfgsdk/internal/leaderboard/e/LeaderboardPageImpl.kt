package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

/**
 * Impl of the [LeaderboardPage] interface: the entries of a page, the cursors of its first and
 * last entries (to page on from with getMoreEntries), and whether more entries come after or
 * before it.
 */
data class LeaderboardPageImpl(
    private val startCursor: String?,
    private val endCursor: String?,
    private val hasMoreAfterEnd: Boolean,
    private val hasMoreBeforeStart: Boolean,
    private val entries: List<LeaderboardEntry>,
) : LeaderboardPage {
    override fun getLeaderboardEntries(): List<LeaderboardEntry> = entries

    override fun hasMoreBeforeStart(): Boolean = hasMoreBeforeStart

    override fun hasMoreAfterEnd(): Boolean = hasMoreAfterEnd

    override fun getStartCursor(): String? = startCursor

    override fun getEndCursor(): String? = endCursor
}
