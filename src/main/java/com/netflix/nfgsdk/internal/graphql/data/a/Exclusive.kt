package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

public class Exclusive {
  public companion object {
    /**
     * Union UPISetHandleOutcome; its Data member also belongs to the CommandValue union.
     */
    public val type: UnionType = UnionType(
      "UPISetHandleOutcome",
      InputKind.type,
      addStringToJson.type,
      Data.type,
      JsonSerializer.type
    )
  }
}
