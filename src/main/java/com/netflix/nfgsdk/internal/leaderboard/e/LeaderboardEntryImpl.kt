package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity

/**
 * Impl of the [LeaderboardEntry] interface.
 *
 * @param position Player's position on the leaderboard.
 * @param rank Rank of the player.
 * @param score Score for the player.
 * @param playerId The playerId representing the player.
 * @param handle Display name for the player.  May be null.
 */
class LeaderboardEntryImpl(
    private val position: Int,
    private val rank: Int,
    private val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {
    /**
     * A new identity object is built on every read, so two reads never return the same instance.
     */
    override fun getPlayerIdentity(): PlayerIdentity = PlayerIdentityImpl(playerId, handle)

    override fun getPosition(): Int = position

    override fun getRank(): Int = rank

    override fun getScore(): Long = score

    /**
     * All five constructor values take part. Two entries for the same player and score are unequal
     * if their handles differ, including null versus non-null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntryImpl) return false

        if (position != other.position) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (playerId != other.playerId) return false
        if (handle != other.handle) return false

        return true
    }

    /**
     * This uses the same fields as equals, combined with the usual multiplier of 31. A null handle
     * adds 0, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + playerId.hashCode()
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardEntryImpl(" +
            "position=$position, " +
            "rank=$rank, " +
            "score=$score, " +
            "playerId=$playerId, " +
            "handle=$handle)"
    }
}
