/*
 * Interface type descriptor, imported under the alias GraphQLType, with no further schema details
 * declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as GraphQLType

class UPIHandleError {
  
  companion object {
    val type: GraphQLType = GraphQLType.Builder("UPIHandleError").build()
  }
}
