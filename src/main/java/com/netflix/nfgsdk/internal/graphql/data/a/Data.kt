package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class Data {
  public companion object {
    /**
     * Object UPIHandleUnavailableError, implementing the interfaces of Request and getId.
     */
    public val type: ObjectType = ObjectType(
      name = "UPIHandleUnavailableError",
      implements = listOf(Request.type, getId.type)
    )
  }
}
