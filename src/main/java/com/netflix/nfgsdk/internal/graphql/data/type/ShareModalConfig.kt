/*
 * Holds a single interface-type descriptor created once from its schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as Feature

class ShareModalConfig {
  companion object {
    val type: Feature = Feature.Builder("PinotUnifiedEntityContainer").build()
  }
}
