package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

// The schema's leaderboard entry type, which no holder in data/type declares, under the name the
// leaderboard code compares a result's __typename with (the others are the data/type holders).

public class canSendEvent {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPLeaderboard_Entry")

    public fun values(): ObjectType = type
  }
}
