/*
 * Holds the UPISetHandleSuccess object type, the first member of Exclusive's UPISetHandleOutcome
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class InputKind {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "UPISetHandleSuccess"
    )
  }
}
