/*
 * Exposes one interface-type descriptor built from a fixed schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as Feature

class SharingApi {
  companion object {
    val type: Feature = Feature.Builder("PlaybackEntity").build()
  }
}
