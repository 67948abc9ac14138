package com.netflix.nfgsdk.internal.auth

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AuthCodeListener
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeOperation

/**
 * Fetches an authorization code for the player that the client's requests come from: the code, or
 * an error (ERROR_NETWORK when the request failed, ERROR_UNKNOWN when the server gave no code),
 * which the listener hears of too.
 */
class AuthCodeFetcher(private val client: GraphQLClient, private val listener: AuthCodeListener) {
    suspend fun fetch(): NetflixResult<String> {
        val result: NetflixResult<String> = try {
            val response = client.mutate(VendPlayerAuthorizationCodeOperation())
            val vended = response.data?.ngpVendPlayerAuthorizationCode
            val code = vended?.onNGPVendPlayerAuthorizationCodeSuccess?.code
            if (code != null) {
                return NetflixResult.withData(code)
            }
            NetflixResult.withError(-1, vended?.onNGPVendPlayerAuthorizationCodeError?.description ?: response.errors?.firstOrNull()?.message)
        } catch (e: ApolloException) {
            NetflixResult.withError(-7, e.message)
        }
        listener.onError(result.error!!.code, result.error.message)
        return result
    }
}
