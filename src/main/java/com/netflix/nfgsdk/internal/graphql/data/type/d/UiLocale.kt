/*
 * Writes a UiLocaleInput as GraphQL JSON and never reads one. Its two optional fields, base and
 * capabilitiesByButton, are written in that order, each skipped when not Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.UiLocaleInput
import n2.b_2

internal object UiLocale: Adapter<UiLocaleInput> {
  /**
   * Throws on every call, so a response containing this type cannot be decoded.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiLocaleInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiLocaleInput,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(ContextTypeAdapter))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
    // Checked on its own, so capabilitiesByButton may be written even when base is absent.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, (value.capabilitiesByButton as Optional.Present))
    }
  }
}
