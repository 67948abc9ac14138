package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleUnavailable {
  
  companion object {
    /**
     * Implements ErrorOutcome only; it is one member of UPIHandleAvailabilityOutcome.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleUnavailable").interfaces(listOf(ErrorOutcome.type)).build()
  }
}
