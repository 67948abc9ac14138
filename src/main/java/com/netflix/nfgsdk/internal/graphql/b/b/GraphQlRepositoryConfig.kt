package com.netflix.nfgsdk.internal.graphql.b.b

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/** What the GraphQL repository builds its Apollo client from. */
interface GraphQlRepositoryConfig {
    /** Where the client runs its calls; null keeps the client's own. */
    val dispatcher: CoroutineDispatcher?

    /** The GraphQL endpoint. */
    val baseUrl: String

    /** Whether the body of an HTTP error reply is handed on with the exception. */
    val parseError: Boolean

    /** Sends the HTTP requests of the client. */
    val engine: HttpEngine
}
