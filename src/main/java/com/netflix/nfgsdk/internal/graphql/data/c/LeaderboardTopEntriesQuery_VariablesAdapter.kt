/*
 * Writes the two LeaderboardTopEntriesQuery variables as name/value pairs into a JSON object that
 * the caller has already begun on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import adapters.Adapters
import json.JsonWriter

object LeaderboardTopEntriesQuery_VariablesAdapter {
    /**
     * Writes both variables with non-nullable adapters, so leaderboardName and maxEntries always
     * carry values.
     */
    @JvmStatic
    fun JsonWriter.write(value: LeaderboardTopEntriesQuery, customScalarAdapters: CustomScalarAdapters) {
        // Each name() call must come right before its value's toJson, because the writer pairs a
        // key with the next value written.
        this.name("leaderboardName")
        Adapters.STRING.toJson(this, customScalarAdapters, value.leaderboardName)
        this.name("maxEntries")
        Adapters.INT.toJson(this, customScalarAdapters, value.maxEntries)
    }
}
