/*
 * Union descriptor with three members: a ContextType from the data.a package, UPIHandleUnavailable
 * and UPIHandleUnavailableError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import graphql.GraphQLUnionType

class UPIHandleAvailabilityOutcome {
  
  companion object {
    val type: GraphQLUnionType = GraphQLUnionType("UPIHandleAvailabilityOutcome", com.netflix.nfgsdk.internal.graphql.data.a.ContextType.type, UPIHandleUnavailable.type, UPIHandleUnavailableError.type)
  }
}
