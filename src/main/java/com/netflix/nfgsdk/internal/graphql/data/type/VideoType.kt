/*
 * Declares a params argument definition, separate from the one in UnifiedEntityType, and the Video
 * interface type with three possible types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType as GqlType

class VideoType {
  companion object {
    val params: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("params").build()

    val video: GqlType = GqlType.Builder("Video")
        .possibleTypes(listOf(SharingApi.type,
        PresenceInfoResult.type,
        UnifiedEntityType.unifiedEntity)).build()
  }
}
