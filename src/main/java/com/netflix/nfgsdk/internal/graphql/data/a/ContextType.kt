/*
 * Holds the UPIHandleAvailable object type, which CommandValue lists first in its
 * UPIHandleAvailabilityOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class ContextType {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "UPIHandleAvailable"
    )
  }
}
