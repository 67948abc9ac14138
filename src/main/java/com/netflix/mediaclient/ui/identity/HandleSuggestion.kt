package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A handle that the server suggests for the current player (ngpPlayer_suggestHandle), or null when
 * it gives none (no suggestion left, asked too often, or no connection).
 */
suspend fun suggestHandle(): String? = withContext(Dispatchers.IO) {
    val network = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(NetworkAgent::class.java)
        ?: return@withContext null
    try {
        network.getGraphQlClient().execute(SuggestHandleQuery()).data?.suggestHandleResult?.suggestedHandle?.handle
    } catch (e: Exception) {
        Log.error("nf_identity", e, "No handle suggestion")
        null
    }
}
