/*
 * Asks the platform GraphQL client for an auto-login token for the current profile and reports Ok
 * with the token or Unknown with null. A missing profile, a failed request and an answer without a
 * token all end as Unknown, so callers cannot tell them apart.
 */
package com.netflix.nfgsdk.internal.autologin.token

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.social.network.platformGraphQlClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.autologin.TokenStatus
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation

/**
 * Makes an auto-login token (createAutoLoginToken) that signs the current profile in to a web page
 * of [purpose].
 */
class AutoLoginTokenCreator(private val userAgent: UserAgent, private val purpose: String) {
    data class TokenResult(val status: TokenStatus, val token: String?)

    suspend fun create(): TokenResult {
        if (userAgent.currentProfile == null) return TokenResult(TokenStatus.Unknown, null)
        val token = try {
            // An ApolloException becomes a null token, and so Unknown, instead of reaching the
            // caller; other exceptions are not caught here.
            platformGraphQlClient().execute(CreateAutoLoginTokenMutation(purpose)).data?.createAutoLoginToken
        } catch (e: ApolloException) {
            null
        }
        return TokenResult(if (token == null) TokenStatus.Unknown else TokenStatus.Ok, token)
    }
}
