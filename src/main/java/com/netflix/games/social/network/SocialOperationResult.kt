package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/** A social operation that the server carried out, by the ID of the player it concerned. */
data class SocialOperationResult(val id: String)

/** The error codes of the social operations (the game's social API maps -6103 and -6109 to its own). */
object SocialErrors {
    const val REQUEST_FAILED = -6101
    const val PLAYER_NOT_FOUND = -6102
    const val NOT_FRIEND = -6103
    const val INVITATION_NOT_FOUND = -6104
    const val ALREADY_INVITED = -6105
    const val FRIENDSHIP_LIMIT = -6106
    const val BLOCK_FAILED = -6107
    const val PRIVACY_FAILED = -6108
    const val UNABLE_TO_UNFRIEND = -6109
    const val REPORT_FAILED = -6110
    const val CANNOT_SEARCH_FOR_SELF = -6111
}

/** The GraphQL client of the platform's network agent. */
internal fun platformGraphQlClient(): GraphQlClient =
    checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(NetworkAgent::class.java)) {
        "PLATFORM_NOT_INITIALIZED"
    }.getGraphQlClient()

/**
 * Runs a social operation and reads its data: a transport failure or an answer without data
 * (GraphQL errors) is REQUEST_FAILED.
 */
internal suspend fun <D : Operation.Data, T> GraphQlClient.run(operation: Operation<D>, read: suspend (D) -> NetflixResult<T>): NetflixResult<T> {
    val response: ApolloResponse<D> = try {
        execute(operation)
    } catch (e: ApolloException) {
        Log.e("nf_socialNetwork", "${operation.name()} failed", e)
        return NetflixResult.withError(SocialErrors.REQUEST_FAILED, e.message)
    }
    val data = response.data ?: return NetflixResult.withError(SocialErrors.REQUEST_FAILED, response.errors?.firstOrNull()?.message)
    return read(data)
}
