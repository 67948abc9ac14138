/*
 * Writes the leaderboard query's variables as three named JSON fields, leaderboardName, first and
 * after, in that order, each through its own value adapter. No object start or end is written
 * here.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery as LeaderboardInput
import n2.b_2

object LeaderboardInputWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: LeaderboardInput,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
    
    // first and after are always written under their names, whatever their values.
    writer.name("first")
    b_2.k.toJson(writer, 
      customScalarAdapters, 
      value.first
    )
    
    writer.name("after")
    b_2.i.toJson(writer, customScalarAdapters, value.after)
  }
}
