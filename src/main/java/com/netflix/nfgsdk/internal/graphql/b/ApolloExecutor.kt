/*
 * Declares suspend entry points that run an Apollo Query or Mutation and return its typed
 * ApolloResponse.
 */
package com.netflix.nfgsdk.internal.graphql.b

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.a.a.b.c.AuthFailureError

/** Runs Apollo queries and mutations as suspend calls. */
interface ApolloExecutor {
    suspend fun <Q : Query.Data> query(query: Query<Q>): ApolloResponse<Q>

    /**
     * Only mutations take a policy, defaulting to AuthFailureError.NORMAL; null is also accepted.
     */
    suspend fun <M : Mutation.Data> mutate(
        mutation: Mutation<M>,
        policy: AuthFailureError? = AuthFailureError.NORMAL
    ): ApolloResponse<M>
}
