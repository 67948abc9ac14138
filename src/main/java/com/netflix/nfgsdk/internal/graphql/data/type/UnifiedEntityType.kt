/*
 * Declares a params argument definition and the UnifiedEntity interface type, which VideoType
 * lists among the possible types of Video.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType as GqlType

class UnifiedEntityType {
  companion object {
    val params: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("params").build()

    val unifiedEntity: GqlType = GqlType.Builder("UnifiedEntity").build()
  }
}
