/*
 * Builds the UPISetHandleOutcome union from four members: UPISetHandleSuccess,
 * UPIHandleModerationError, and the error objects described in Data and JsonSerializer.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError

public class Exclusive {
  public companion object {
    public val type: UnionType = UnionType(
      "UPISetHandleOutcome",
      InputKind.type,
      apollo3Object(UPIHandleModerationError.type),
      Data.type,
      JsonSerializer.type
    )
  }
}
