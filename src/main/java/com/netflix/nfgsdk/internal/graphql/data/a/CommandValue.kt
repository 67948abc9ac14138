package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

public class CommandValue {
  public companion object {
    /**
     * Union UPIHandleAvailabilityOutcome over the types of ContextType, toJSONObject and Data.
     */
    public val type: UnionType = UnionType(
      "UPIHandleAvailabilityOutcome",
      ContextType.type,
      toJSONObject.type,
      Data.type
    )
  }
}
