package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesOperation
import n2.b_2
import r2.g_2

object LeaderboardWriter {
    @JvmStatic
    fun write(writer: g_2, operation: LeaderboardEntriesOperation, customScalarAdapters: CustomScalarAdapters) {
        // Writes leaderboardName, then maxEntries; each key is named right before its value.
        writer.name("leaderboardName")
        b_2.a.toJson(writer, customScalarAdapters, operation.leaderboardName)
        writer.name("maxEntries")
        b_2.b.toJson(writer, customScalarAdapters, operation.maxEntries)
    }
}
