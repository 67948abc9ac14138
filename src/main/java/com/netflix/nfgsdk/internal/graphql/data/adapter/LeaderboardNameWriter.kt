/*
 * Writes the leaderboardName variable of the leaderboard current-player query as one JSON name and
 * string value, and the caller must already have an object open on the writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardOperation
import n2.Adapters

object LeaderboardNameWriter {
  public fun writeVariables(writer: JsonWriter, operation: LeaderboardOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    Adapters.string.toJson(writer, customScalarAdapters, operation.leaderboardName)
  }
}
