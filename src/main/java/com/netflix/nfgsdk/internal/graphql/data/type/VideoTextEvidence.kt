/*
 * Interface type descriptor named VideoTextEvidence, built via the GraphQLType alias of Apollo's
 * InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as GraphQLType

class VideoTextEvidence {
  
  companion object {
    val type: GraphQLType = GraphQLType.Builder("VideoTextEvidence").build()
  }
}
