package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.player.PlayerIdentity

/**
 * Impl of the [PlayerIdentity] interface.
 *
 * @param playerId The playerId representing the player.
 * @param handle Display name for the player.  May be null.
 */
class PlayerIdentityImpl(
    private val playerId: String,
    private val handle: String?
) : PlayerIdentity {
    override fun getPlayerId(): String = playerId

    override fun getHandle(): String? = handle
}
