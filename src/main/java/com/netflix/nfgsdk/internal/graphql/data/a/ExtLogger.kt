/*
 * Exposes, through its companion, the Apollo ObjectType descriptor named NGPLeaderboard_EntryEdge.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class ExtLogger {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPLeaderboard_EntryEdge"
    )
  }
}
