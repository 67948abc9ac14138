/*
 * Serializes DebugInput for requests. Reading always throws because this is an input type. toJson
 * adds the base field to the object the caller has opened, and only when base is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DebugInput

internal object DebugAdapter : Adapter<DebugInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DebugInput
  ) {
    // If base is Absent, nothing is written, so a DebugInput with no base adds nothing to the
    // enclosing object.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The key is written first and the nested BaseInputAdapter chain then writes the value, so
      // these two steps stay paired and in order.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
