/*
 * Object type descriptor with no interfaces; its schema name is NGPLeaderboard_EntryEdge,
 * underscore included.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboardEntryEdgeType {
  
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard_EntryEdge").build()
  }
}
