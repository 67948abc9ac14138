package com.netflix.nfgsdk.internal.graphql.data.type

import graphql.GraphQLType

class UPIHandleError {
  
  companion object {
    /**
     * Carries just the name string; nothing else is set on it.
     */
    val type: GraphQLType = GraphQLType.Builder("UPIHandleError").build()
  }
}
