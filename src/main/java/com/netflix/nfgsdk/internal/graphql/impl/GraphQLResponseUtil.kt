package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse

/** What the games code reads of a response beside its data. */
object GraphQLResponseUtil {
    /** The id under which the server measured the request (its "performanceId" extension), if it sent one. */
    fun performanceId(response: ApolloResponse<*>): String? = response.extensions["performanceId"] as? String
}
