package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

// The schema's stat result type that no holder in data/type declares, under the name the stats code
// compares a result's __typename with (the others are the data/type holders).

public class getPlatform {
  public companion object valueOf {
    public val type: ObjectType = ObjectType(name = "NGPStat_ArchivedStatDefinitionError")

    public fun AuthFailureError(): ObjectType = type
  }
}
