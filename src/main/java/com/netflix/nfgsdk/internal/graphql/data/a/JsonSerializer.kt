package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

public class JsonSerializer {
  public companion object {
    /**
     * Object UPIHandleValidationError, implementing the same interfaces as Data's type.
     */
    public val type: ObjectType = ObjectType(
      name = "UPIHandleValidationError",
      implements = listOf(Request.type, getId.type)
    )
  }
}
