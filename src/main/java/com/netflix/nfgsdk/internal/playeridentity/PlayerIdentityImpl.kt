package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

/**
 * Impl of the [PlayerIdentity] interface.
 *
 * @param ucid The playerId representing the player.
 * @param publicHandle Display name for the player.  May be null.
 */
class PlayerIdentityImpl(
    private val ucid: String,
    private val publicHandle: String?
) : PlayerIdentity {
    override fun getPlayerId(): String = ucid

    override fun getHandle(): String? = publicHandle
}
