package com.netflix.nfgsdk.internal.playeridentity

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentity
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.Request
import com.netflix.nfgsdk.internal.UserAgentHolder
import com.netflix.nfgsdk.internal.playeridentity.network.GetPlayerIdentitiesRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The player identities handed to the game: the signed-in player's own (its profile's UCID and
 * handle), and other players' by id, looked up on an IO thread and answered on the main thread. A
 * look-up that fails to reach the server is answered with ERROR_NETWORK; without a signed-in
 * player, with ERROR_UNKNOWN.
 */
internal class NetflixPlayerIdentityImpl(private val netflixSdk: Request.ResourceLocationType) : NetflixPlayerIdentity {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val agents = UserAgentHolder(netflixSdk.platform)
    private val userAgent: UserAgent? get() = agents.userAgent

    override fun getCurrentPlayer(): PlayerIdentity? {
        val profile = userAgent?.currentProfile ?: return null
        // A player's ID is its profile's UCID, as the identities that the server answers carry it.
        return PlayerIdentityImpl(profile.ucid ?: return null, profile.fullHandle)
    }

    override fun getPlayerIdentities(playerIds: List<String>, callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
        val agent = userAgent
        if (agent == null || !agent.isUserLoggedIn) {
            answer(NetflixPlayerIdentity.GetPlayerIdentitiesResult().apply { status = RequestStatus.ERROR_UNKNOWN }, callback)
            return
        }
        val failed = CoroutineExceptionHandler { _, error ->
            answer(NetflixPlayerIdentity.GetPlayerIdentitiesResult().apply {
                status = if (error is ApolloException) RequestStatus.ERROR_NETWORK else RequestStatus.ERROR_UNKNOWN
                description = error.message
            }, callback)
        }
        CoroutineScope(Dispatchers.IO).launch(failed) {
            answer(GetPlayerIdentitiesRequest(agent, playerIds).getPlayerIdentities(), callback)
        }
    }

    private fun answer(result: NetflixPlayerIdentity.GetPlayerIdentitiesResult, callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
        mainHandler.post { callback.onGetPlayerIdentities(result) }
    }
}
