/*
 * Writes the two variables of a LeaderboardTopEntriesQuery as JSON name/value pairs:
 * leaderboardName through b_2.a, then maxEntries through b_2.b.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

internal object LeaderboardQueryVariablesAdapter {
    @JvmStatic
    public fun write(
        writer: JsonWriter,
        operation: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery,
        adapterContext: i_2) {
        writer.name("leaderboardName")
        b_2.a.toJson(writer, adapterContext, operation.leaderboardName)
        // Each value is written right after its own writer.name call.
        writer.name("maxEntries")
        b_2.b.toJson(writer, adapterContext, operation.maxEntries)
    }
}
