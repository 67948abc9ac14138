/*
 * Writes a NetflixGamesCompanion input as GraphQL JSON; fromJson always throws
 * IllegalStateException. Up to three optional fields are emitted in a fixed order: base,
 * capabilitiesByButton, then maxTotalButtons, each skipped unless Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGamesCompanion
import n2.b_2

internal object UserInput: Adapter<NetflixGamesCompanion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixGamesCompanion {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetflixGamesCompanion,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // base is encoded through a b_2 chain around ContextTypeAdapter, the same chain its sibling
      // input adapters use.
      b_2.e(b_2.b(b_2.d(ContextTypeAdapter))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, (value.capabilitiesByButton as Optional.Present))
    }
    // Unlike the two object-valued fields, maxTotalButtons wraps b_2.k directly; if only this
    // field is Present, the output holds just this one key.
    if (value.maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      b_2.e(b_2.k).b(writer, customScalarAdapters, (value.maxTotalButtons as Optional.Present))
    }
  }
}
