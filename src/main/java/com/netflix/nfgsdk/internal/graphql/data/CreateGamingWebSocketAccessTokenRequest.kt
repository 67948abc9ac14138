/*
 * Requests a gaming websocket access token as a mutation built on SocialMutation, which receives
 * the name, the document and the response adapter. No variable map is passed up; instead
 * serializeVariables hands the writing of mslMasterTokenCbor to RequestWriter. The reply holds one
 * result whose __typename picks the success fragment, with the token and its nonce, or the failure
 * fragment, with a reason. The small accessor methods return the same fields under the names that
 * callers use.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateGamingWebSocketAccessTokenResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RequestWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenFailureReason

/**
 * Asks for a gaming websocket access token (ngpCreateGamingWebSocketAccessToken) for the device's
 * MSL master token: the token with its nonce, or why there is none. Read by
 * [CreateGamingWebSocketAccessTokenResponseAdapter], its variables written by [RequestWriter]; the
 * members the GWAT fetcher reads carry its names.
 */
class CreateGamingWebSocketAccessTokenRequest(val mslMasterTokenCbor: String) :
    SocialMutation<CreateGamingWebSocketAccessTokenRequest.Data>(
        "CreateGamingWebSocketAccessToken",
        "mutation CreateGamingWebSocketAccessToken(\$mslMasterTokenCbor: String!) { " +
            "ngpCreateGamingWebSocketAccessToken(mslMasterTokenCbor: \$mslMasterTokenCbor) { __typename " +
            "... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } " +
            "... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }",
        CreateGamingWebSocketAccessTokenResponseAdapter.DataAdapter,
    ) {
    /**
     * The whole operation goes to RequestWriter, and withDefaultValues is not forwarded.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        RequestWriter.write(writer, this, customScalarAdapters)

    /**
     * The result field is non-null. createGamingWebSocketAccessToken() is only another way to read
     * it.
     */
    data class Data(val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken) : Mutation.Data {
        fun createGamingWebSocketAccessToken() = ngpCreateGamingWebSocketAccessToken
    }

    /**
     * Following the document's two inline fragments, __typename
     * NGPCreateGamingWebSocketAccessTokenSuccess goes with asSuccess and
     * NGPCreateGamingWebSocketAccessTokenFailure goes with asFailure.
     */
    data class NgpCreateGamingWebSocketAccessToken(val __typename: String, val asSuccess: Success?, val asFailure: Failure?) {
        fun __typename() = __typename

        fun onNGPCreateGamingWebSocketAccessTokenSuccess() = asSuccess

        fun onNGPCreateGamingWebSocketAccessTokenFailure() = asFailure
    }

    /**
     * gwat() and nonce() return the values as received. Nothing here decodes nonceB64.
     */
    data class Success(val gamingWebSocketAccessToken: String, val nonceB64: String) {
        fun gwat() = gamingWebSocketAccessToken

        fun nonce() = nonceB64
    }

    /**
     * reason is non-null and errorCode() exposes it.
     */
    data class Failure(val reason: AccessTokenFailureReason) {
        fun errorCode() = reason
    }
}
