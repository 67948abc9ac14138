package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

// The schema's public user result types, under the names the player identity code compares a
// result's __typename with; the name string, not the class name, identifies each.

public class snapshot {
  public companion object NetworkError {
    public val type: ObjectType = ObjectType(name = "NGPPublicUser")

    public fun valueOf(): ObjectType = type
  }
}

public class addPendingContexts {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPPublicUserNotFoundError")

    public fun AuthFailureError(): ObjectType = type
  }
}

public class flush {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPPublicUserLookupError")

    public fun AuthFailureError(): ObjectType = type
  }
}
