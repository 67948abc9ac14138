/*
 * Requests a gaming websocket access token through a GraphQL call and reduces server replies and
 * Apollo errors to a GwatResult. fetchResult is a suspend function that executes the request in
 * the caller's coroutine and picks a branch by the response's GraphQL typename. It returns Success
 * with the token and nonce, or Failure with a StatusCode and a message. Apollo exceptions become
 * NETWORK_ERROR or INTERNAL_ERROR failures, while other exception types are not caught and
 * propagate to the caller.
 */
package com.netflix.mediaclient.service.websocket.gwat

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebSocketAccessTokenRequest
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenFailureReason as GwatErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext as NGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale as NGPCreateGamingWebSocketAccessTokenSuccess

/**
 * Helper class that fetches GWAT.
 */
class GwatFetcher(
    private val client: GraphQlClient,
    private val requestData: String
) {
    /**
     * Returns rather than throws for every response shape and Apollo exception, so callers branch
     * on the result type or its statusCode.
     */
    suspend fun fetchResult(): GwatResult {
        try {
            val response = client.execute(CreateGamingWebSocketAccessTokenRequest(requestData))

            // A null here covers both absent data and an absent createGamingWebSocketAccessToken
            // field, and both yield UNKNOWN.
            val createGwatData = response.data?.createGamingWebSocketAccessToken()

            if (createGwatData == null) {
                return GwatResult.Failure(StatusCode.UNKNOWN, "network response null")
            }

            // The response type is told apart by its GraphQL typename
            val typeName = createGwatData.__typename()
            // The typename is compared with the type names of the classes imported as
            // NGPCreateGamingWebSocketAccessTokenSuccess and
            // NGPCreateGamingWebSocketAccessTokenFailure. A matching typename whose fragment
            // accessor returns null is reported as INTERNAL_ERROR, and a typename that matches
            // neither is reported as UNKNOWN.
            return if (typeName
                == NGPCreateGamingWebSocketAccessTokenSuccess.type.name
            ) {
                if (createGwatData.onNGPCreateGamingWebSocketAccessTokenSuccess() != null) {
                     // Success takes the token from gwat() and the nonce from nonce() of the
                     // success fragment.
                     GwatResult.Success(
                        createGwatData.onNGPCreateGamingWebSocketAccessTokenSuccess()!!.gwat(),
                        createGwatData.onNGPCreateGamingWebSocketAccessTokenSuccess()!!.nonce()
                    )
                } else {
                    GwatResult.Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                    )
                }
            } else if (typeName
                == NGPCreateGamingWebSocketAccessTokenFailure.type.name) {
                if (createGwatData.onNGPCreateGamingWebSocketAccessTokenFailure() != null) {
                    // Each known failure reason maps to its own StatusCode; an unrecognized reason
                    // falls to the else branch, which puts the raw error code into the message.
                    when (createGwatData.onNGPCreateGamingWebSocketAccessTokenFailure()!!.errorCode()) {
                        GwatErrorCode.PASSPORT_INVALID ->
                            GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                "gwat request with invalid credentials"
                            )
                        GwatErrorCode.UNEXPECTED_INTERNAL_FAILURE ->
                            GwatResult.Failure(
                                StatusCode.INTERNAL_ERROR,
                                "gwat failure at server"
                            )
                        GwatErrorCode.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN ->
                            GwatResult.Failure(
                                StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                "gwat creation failure"
                            )
                        else ->
                            GwatResult.Failure(
                                StatusCode.UNKNOWN,
                                "gwat failure unknown error code ${createGwatData.onNGPCreateGamingWebSocketAccessTokenFailure()!!.errorCode()}"
                            )
                    }
                } else {
                    GwatResult.Failure(
                        StatusCode.INTERNAL_ERROR,
                        "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                    )
                }
            } else {
                 GwatResult.Failure(StatusCode.UNKNOWN, "GraphQl response unknown type")
            }

        } catch (e: ApolloException) {
            // ApolloNetworkException is a subclass of ApolloException, so it is checked first to
            // give transport failures NETWORK_ERROR. Other Apollo errors become INTERNAL_ERROR,
            // and both keep the exception message in the error text.
            val error = if (e is ApolloNetworkException) {
                 GwatResult.Failure(StatusCode.NETWORK_ERROR, "gwat exception ${e.message}")
            } else {
                 GwatResult.Failure(StatusCode.INTERNAL_ERROR, "gwat exception ${e.message}")
            }

            return error
        }
    }
}
