package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleUnavailable {
  
  companion object {
    /**
     * Implements removeIfExclusiveContext only; it is one member of UPIHandleAvailabilityOutcome.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleUnavailable").interfaces(listOf(removeIfExclusiveContext.type)).build()
  }
}
