/*
 * Writes a UtilitiesInput as GraphQL JSON and never parses one. base and capabilitiesByButton are
 * written in that order, each only when Present, through b_2 chains wrapping ContextTypeAdapter
 * and CapabilitiesByButtonAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.UtilitiesInput
import n2.b_2

internal object Utilities: Adapter<UtilitiesInput> {
  /**
   * Always throws, so this type can only be written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UtilitiesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UtilitiesInput,
  ) {
    // Absent fields write no key, and the caller must already have opened the JSON object.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(ContextTypeAdapter))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, (value.capabilitiesByButton as Optional.Present))
    }
  }
}
