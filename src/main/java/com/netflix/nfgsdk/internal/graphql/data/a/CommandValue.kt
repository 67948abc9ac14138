package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailable

public class CommandValue {
  public companion object {
    /**
     * Union UPIHandleAvailabilityOutcome over the types of ContextType, UPIHandleUnavailable and Data.
     */
    public val type: UnionType = UnionType(
      "UPIHandleAvailabilityOutcome",
      ContextType.type,
      apollo3Object(UPIHandleUnavailable.type),
      Data.type
    )
  }
}
