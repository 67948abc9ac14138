package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.composeJsonRequest
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo3.api.http.ByteStringHttpBody
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.service.net.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.b.b.GraphQlRepositoryConfig
import okio.Buffer

/**
 * Runs the SDK's Apollo 4 operations over the transport of the GraphQL repository: the request
 * body is composed here, sent by the engine of [config] (through MSL), and the reply parsed here.
 * A transport failure is thrown as an ApolloNetworkException; errors that the server reports come
 * back in the response. The games code knows it as [GraphQLClient]; the transport sends every
 * request as it comes, whatever its priority.
 */
class GraphQlClient(private val config: GraphQlRepositoryConfig) {
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> {
        val body = Buffer()
        operation.composeJsonRequest(BufferedSinkJsonWriter(body))
        val request = HttpRequest.Builder(HttpMethod.Post, config.baseUrl)
            .body(ByteStringHttpBody("application/json", body.readByteString()))
            .build()
        val response = try {
            config.engine.execute(request)
        } catch (e: com.apollographql.apollo3.exception.ApolloException) {
            throw ApolloNetworkException(e.message, e.cause)
        }
        val reply = response.body ?: throw ApolloNetworkException("The reply has no body")
        return operation.parseResponse(BufferedSourceJsonReader(reply))
    }

    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> = execute(query)

    /** [source] and [statName] tell the caller's logging which request this was. */
    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        priority: RequestPriority = RequestPriority.NORMAL,
        source: String? = null,
        statName: String? = null,
    ): ApolloResponse<D> = execute(mutation)
}

typealias GraphQLClient = GraphQlClient
