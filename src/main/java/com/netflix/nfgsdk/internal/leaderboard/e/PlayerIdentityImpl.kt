package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.player.PlayerIdentity

/**
 * Impl of the [PlayerIdentity] interface.
 *
 * @param playerId The playerId representing the player.
 * @param handle Display name for the player.  May be null.
 */
class PlayerIdentityImpl(
    override val playerId: String,
    override val handle: String?
) : PlayerIdentity
