/*
 * Builds one interface-type descriptor from its schema name, once per class load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as Feature

class SessionEnded {
  companion object {
    val type: Feature = Feature.Builder("NGP_FeatureFlag").build()
  }
}
