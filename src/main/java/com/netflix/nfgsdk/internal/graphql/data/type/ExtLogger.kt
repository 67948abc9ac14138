package com.netflix.nfgsdk.internal.graphql.data.type

import schema.CompiledType

public class ExtLogger {
  public companion object {
    /**
     * Abstract type whose possible concrete types are the three listed here.
     */
    public val type: CompiledType = CompiledType.Builder("BaseGame").possibleTypes(
        listOf(
          Navigate.type,
          PresenceInfoResult.type,
          insertEntry.type,
        )
    ).build()
  }
}
