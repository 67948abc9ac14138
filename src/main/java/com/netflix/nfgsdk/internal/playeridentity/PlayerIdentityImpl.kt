package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

/**
 * Impl of the [PlayerIdentity] interface.
 *
 * @param ucid The playerId representing the player.
 * @param publicHandle Display name for the player.  May be null.
 */
class PlayerIdentityImpl(
    ucid: String,
    publicHandle: String?
) : PlayerIdentity {
    /**
     * The constructor values are stored once under the interface's property names.
     */
    override val playerId: String = ucid
    override val handle: String? = publicHandle
}
