/*
 * Writes a ContextTypeInput as GraphQL JSON, and is itself wrapped by several sibling adapters for
 * their base field. It emits only canHandleEntityKinds, through a b_2 chain around Event; fromJson
 * always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ContextTypeInput
import n2.b_2

internal object ContextTypeAdapter: Adapter<ContextTypeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextTypeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContextTypeInput,
  ) {
    if (value.canHandleEntityKinds is Optional.Present) {
      writer.name("canHandleEntityKinds")
      // The whole Optional.Present wrapper, not its unwrapped value, is handed to the chain's b
      // method.
      b_2.e(b_2.b(b_2.a(Event))).b(writer, customScalarAdapters, (value.canHandleEntityKinds as Optional.Present))
    }
  }
}
