/*
 * Builds one interface-type descriptor from a fixed schema name, held in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType as Feature

class SeveredForVppa {
  companion object {
    val type: Feature = Feature.Builder("NGPErrorOutcome").build()
  }
}
