package com.netflix.games.client

import android.content.Context
import com.netflix.games.config.GamesConfig
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/**
 * The games features' view of the app they run in, handed to each feature that GameFeaturesAgent
 * starts: the backend is the one of the platform's network agent.
 */
class GamesClient(context: Context) : GamesConfig {
    val appContext: Context = context.applicationContext

    /** None before the platform, and none without a server (its setting unset: nothing is sent). */
    override fun graphQLClient(): GraphQLClient? =
        NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(NetworkAgent::class.java)
            ?.let { runCatching { it.getGraphQlClient() }.getOrNull() }
}
