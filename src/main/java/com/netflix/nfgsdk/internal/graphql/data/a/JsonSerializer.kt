/*
 * Declares the UPIHandleValidationError object, which implements ErrorOutcome from Request and
 * also UPIHandleError. Exclusive lists it as the last member of UPISetHandleOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleError

public class JsonSerializer {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "UPIHandleValidationError",
      implements = listOf(Request.type, apollo3Interface(UPIHandleError.type))
    )
  }
}
