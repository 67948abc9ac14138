/*
 * Holds a leaderboard's name and entry count as a value object, with equality, hash and string
 * form all taken from both fields and a null name allowed.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardInfo

/**
 * Impl of the [LeaderboardInfo] interface.
 */
class LeaderboardInfoImpl(
    /**
     * Leaderboard name.
     */
    override val leaderboardName: String?,
    /**
     * Number of entries on the leaderboard.
     */
    override val count: Int
) : LeaderboardInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoImpl) return false
        if (leaderboardName != other.leaderboardName) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        // A null name hashes as 0, so a null name with count 5 gives 31 * 0 + 5 = 5.
        var result = leaderboardName?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardInfoImpl(name=$leaderboardName, count=$count)"
    }
}
