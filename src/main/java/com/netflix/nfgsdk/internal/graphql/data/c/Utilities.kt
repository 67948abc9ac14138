/*
 * Serializes the leaderboard page query's variables into an open JSON writer: leaderboardName as a
 * string, then last and before through nullable adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery as LeaderboardPageQuery
import adapters.Adapters
import json.JsonWriter

object Utilities {
    @JvmStatic
    fun JsonWriter.write(value: LeaderboardPageQuery, customScalarAdapters: CustomScalarAdapters) {
        this.name("leaderboardName")
        Adapters.STRING.toJson(this, customScalarAdapters, value.leaderboardName)
        // The names last and before are always written; only their values may be null.
        this.name("last")
        Adapters.NULLABLE_INT.toJson(this, customScalarAdapters, value.last)
        this.name("before")
        Adapters.NULLABLE_STRING.toJson(this, customScalarAdapters, value.before)
    }
}
