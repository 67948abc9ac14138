/*
 * Writes a TrackedInput as GraphQL JSON; fromJson always throws IllegalStateException. base and
 * capabilitiesByButton are each written only when Present, base first, and both are encoded
 * through b_2 chains.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TrackedInput
import n2.b_2

internal object Tracked: Adapter<TrackedInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackedInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrackedInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // The chain here wraps ContextTypeAdapter, the same one the sibling input adapters use for
      // base.
      b_2.e(b_2.b(b_2.d(ContextTypeAdapter))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // An absent field writes no key; CapabilitiesByButtonAdapter is wrapped the same way as
      // base.
      b_2.e(b_2.b(b_2.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, (value.capabilitiesByButton as Optional.Present))
    }
  }
}
