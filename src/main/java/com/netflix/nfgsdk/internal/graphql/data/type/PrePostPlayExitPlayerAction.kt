/*
 * Declares a GraphQL object type that implements no interfaces, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PrePostPlayExitPlayerAction {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build()
  }
}
