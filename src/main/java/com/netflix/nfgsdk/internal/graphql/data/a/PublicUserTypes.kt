package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

// The schema's public user result type that no holder in data/type declares, under the name the
// player identity code compares a result's __typename with (the others are the data/type holders).

public class addPendingContexts {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPPublicUserNotFoundError")

    public fun AuthFailureError(): ObjectType = type
  }
}
