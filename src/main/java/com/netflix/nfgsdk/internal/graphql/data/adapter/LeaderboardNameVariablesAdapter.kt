/*
 * Writes the query's leaderboardName as one name/value pair through the non-null string adapter,
 * and adds no object braces, so the caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.FieldAdapters
import com.apollographql.apollo.api.i_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardQuery
import json.JsonFieldWriter

object LeaderboardNameVariablesAdapter {
  fun serializeVariables(
    writer: JsonFieldWriter,
    query: LeaderboardQuery,
    customScalarAdapters: i_2
  ) {
    writer.name("leaderboardName")
    FieldAdapters.string.toJson(writer, customScalarAdapters, query.leaderboardName)
  }
}
