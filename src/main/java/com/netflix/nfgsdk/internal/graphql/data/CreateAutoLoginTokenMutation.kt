package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Mutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.AutoLoginTokenAdapters

/**
 * Creates a token that signs the current profile in to a web page of the given scope
 * (createAutoLoginToken), read by [AutoLoginTokenAdapters].
 */
class CreateAutoLoginTokenMutation(scope: String) : SocialMutation<CreateAutoLoginTokenMutation.Data>(
    "CreateAutoLoginToken",
    "mutation CreateAutoLoginToken(\$scope: String!) { createAutoLoginToken(scope: \$scope) }",
    AutoLoginTokenAdapters.AutoLoginTokenAdapter,
    mapOf("scope" to scope),
) {
    data class Data(val createAutoLoginToken: String) : Mutation.Data
}
