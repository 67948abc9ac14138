/*
 * Builds a compiled interface type and lists three concrete types from sibling classes as its
 * possible implementations.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as CompiledType

public class ExtLogger {
  public companion object {
    public val type: CompiledType = CompiledType.Builder("BaseGame").possibleTypes(
        listOf(
          Navigate.getType(),
          PresenceInfoResult.type,
          insertEntry.type,
        )
    ).build()
  }
}
