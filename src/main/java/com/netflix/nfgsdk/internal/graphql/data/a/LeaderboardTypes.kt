package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

// The schema's leaderboard result types, under the names the leaderboard code compares a result's
// __typename with; the name string, not the class name, identifies each.

public class logEx {
  public companion object JSONException {
    public val type: ObjectType = ObjectType(name = "NGPLeaderboard")

    public fun valueOf(): ObjectType = type
  }
}

public class removeExclusiveContext {
  public companion object JSONException {
    public val type: ObjectType = ObjectType(name = "NGPLeaderboard_NotFoundError")

    public fun valueOf(): ObjectType = type
  }
}

public class canSendEvent {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPLeaderboard_Entry")

    public fun values(): ObjectType = type
  }
}

public class eventAdded {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPLeaderboard_EntryNotFoundError")

    public fun values(): ObjectType = type
  }
}

public class logE {
  public companion object AuthFailureError {
    public val type: ObjectType = ObjectType(name = "NGPLeaderboard_EntriesConnection")

    public fun values(): ObjectType = type
  }
}
