/*
 * Writes the two variables of a PlayerCentricLeaderboard, imported here as
 * LeaderboardEntriesQuery, as name/value pairs: leaderboardName as a required string, then
 * maxEntries as an int. The caller supplies the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricLeaderboard as LeaderboardEntriesQuery
import api.Adapters
import json.JsonWriter

object LeaderboardWriter {
    @JvmStatic
    fun write(writer: JsonWriter, value: LeaderboardEntriesQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        Adapters.string.toJson(writer, customScalarAdapters, value.leaderboardName)
        writer.name("maxEntries")
        Adapters.intValue.toJson(writer, customScalarAdapters, value.maxEntries)
    }
}
