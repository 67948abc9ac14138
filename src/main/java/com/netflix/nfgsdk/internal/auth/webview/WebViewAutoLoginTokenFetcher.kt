package com.netflix.nfgsdk.internal.auth.webview

import com.netflix.games.Error
import com.netflix.games.social.network.SocialErrors
import com.netflix.games.social.network.platformGraphQlClient
import com.netflix.mediaclient.service.user.UserAgent
import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation

/**
 * Fetches the auto-login token that signs the current profile in to a web page of [scope] (the
 * social web view): the token, or the error when there is no profile or the server gave none.
 */
class WebViewAutoLoginTokenFetcher(private val userAgent: UserAgent, private val scope: String) {
    data class Response(val token: String?, val error: Error?)

    suspend fun fetch(): Response {
        if (userAgent.currentProfile == null) {
            return Response(null, Error(-3, "player not selected"))
        }
        return try {
            val response = platformGraphQlClient().execute(CreateAutoLoginTokenMutation(scope))
            val token = response.data?.createAutoLoginToken
            Response(token, if (token == null) Error(SocialErrors.REQUEST_FAILED, response.errors?.firstOrNull()?.message) else null)
        } catch (e: ApolloException) {
            Response(null, Error(SocialErrors.REQUEST_FAILED, e.message))
        }
    }
}
