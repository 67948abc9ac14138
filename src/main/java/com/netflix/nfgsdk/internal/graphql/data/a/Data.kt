/*
 * Declares the UPIHandleUnavailableError object type. CommandValue's UPIHandleAvailabilityOutcome
 * union and Exclusive's UPISetHandleOutcome union both reuse this descriptor as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleError

public class Data {
  public companion object {
    /**
     * Object UPIHandleUnavailableError, implementing the interfaces of Request and UPIHandleError.
     */
    public val type: ObjectType = ObjectType(
      name = "UPIHandleUnavailableError",
      implements = listOf(Request.type, apollo3Interface(UPIHandleError.type))
    )
  }
}
