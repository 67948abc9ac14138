package com.netflix.nfgsdk.internal.playeridentity

import android.os.Handler
import android.os.Looper
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request

/**
 * The player identities handed to the game. Looking identities up is the player-identity job,
 * which is not in this build: without a signed-in player (this build signs no player in) there is
 * no current player and each look-up is answered with ERROR_UNKNOWN, on the main thread.
 */
internal class values(private val netflixSdk: Request.ResourceLocationType) : NetflixPlayerIdentity {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun signedIn() = netflixSdk.platform.AuthFailureError().getAgent(UserAgent::class.java)?.isUserLoggedIn == true

    override fun getCurrentPlayer(): PlayerIdentity? {
        if (signedIn()) TODO("the player-identity job is not in this build")
        return null
    }

    override fun getPlayerIdentities(playerIds: List<String>, callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
        if (signedIn()) TODO("the player-identity job is not in this build")
        val result = NetflixPlayerIdentity.GetPlayerIdentitiesResult().apply {
            status = RequestStatus.ERROR_UNKNOWN
            identities = emptyMap()
        }
        mainHandler.post { callback.onGetPlayerIdentities(result) }
    }
}
