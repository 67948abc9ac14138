/*
 * Declares a mutation with no variables: SocialMutation gets only the operation name, the document
 * and the adapter. The nested classes are what that adapter builds from the response.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.VendPlayerAuthorizationCodeAdapter

/**
 * Vends an authorization code for the player that the request comes from
 * (ngpVendPlayerAuthorizationCode), read by [VendPlayerAuthorizationCodeAdapter]: the code, or the
 * error's description.
 */
class VendPlayerAuthorizationCodeOperation : SocialMutation<VendPlayerAuthorizationCodeOperation.AuthorizationCode>(
    "VendPlayerAuthorizationCode",
    "mutation VendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename " +
        "... on NGPVendPlayerAuthorizationCodeSuccess { code } ... on NGPVendPlayerAuthorizationCodeError { description } } }",
    VendPlayerAuthorizationCodeAdapter.AuthorizationCodeField,
) {
    data class AuthorizationCode(val ngpVendPlayerAuthorizationCode: VendPlayerAuthorizationCode) : Mutation.Data

    /**
     * __typename tells which inline fragment applied, and the matching nullable field carries code
     * for NGPVendPlayerAuthorizationCodeSuccess or description for
     * NGPVendPlayerAuthorizationCodeError.
     */
    data class VendPlayerAuthorizationCode(
        val __typename: String,
        val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
        val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?,
    )

    data class OnNGPVendPlayerAuthorizationCodeSuccess(val code: String)

    /**
     * description is nullable, so an error result may come without text.
     */
    data class OnNGPVendPlayerAuthorizationCodeError(val description: String?)
}
