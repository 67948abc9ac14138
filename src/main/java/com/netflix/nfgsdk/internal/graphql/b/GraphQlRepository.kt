package com.netflix.nfgsdk.internal.graphql.b

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.a.b.c.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.b.b.GraphQlRepositoryConfig

/**
 * The GraphQL repository: runs the SDK's queries and mutations with an Apollo client built from
 * [config]. A transport failure is thrown as an ApolloException; errors that the server reports
 * come back in the response.
 */
class GraphQlRepository(config: GraphQlRepositoryConfig) : ApolloExecutor {
    private val apolloClient: ApolloClient = ApolloClient.Builder()
        .serverUrl(config.baseUrl)
        .httpEngine(config.engine)
        .httpExposeErrorBody(config.parseError)
        .apply { config.dispatcher?.let { dispatcher(it) } }
        .build()

    override suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q> =
        apolloClient.query(query).execute()

    override suspend fun <M : Mutation.Data> mutate(mutation: Mutation<M>, policy: AuthFailureError?): ApolloResponse<M> =
        apolloClient.mutation(mutation).execute()
}
