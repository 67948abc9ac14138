/*
 * Serializes a LeaderboardOperation's variables as name/value pairs into a JSON object the caller
 * has already opened, with each value going through its own b_2 adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery as LeaderboardOperation
import n2.b_2

object CollectorAdapter {


  /**
   * Writes the leaderboard variables (name, page size and cursor)
   */
  @JvmStatic
  fun write(
    writer: JsonWriter,
    collector: LeaderboardOperation,
    customScalarAdapters: i_2,
  ) {
    // No object is begun or ended here, and the pairs are written in this fixed order:
    // leaderboardName, first, after.
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, collector.leaderboardName)
    writer.name("first")
    b_2.k.toJson(writer, customScalarAdapters, collector.first)
    writer.name("after")
    b_2.i.toJson(writer, customScalarAdapters, collector.after)
  }
}
