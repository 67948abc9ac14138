/*
 * Writes a ConfigChangeListenerInput as GraphQL JSON; reading is unsupported. Its only field,
 * base, is encoded through a b_2 adapter chain wrapping Device.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ConfigChangeListenerInput
import n2.b_2

internal object ConfigChangeListenerAdapter: Adapter<ConfigChangeListenerInput> {
  /**
   * Always throws IllegalStateException, so this input type cannot be parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigChangeListenerInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConfigChangeListenerInput,
  ) {
    // Skipped unless Present, so an absent base leaves the key out rather than writing null.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(Device))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
  }
}
