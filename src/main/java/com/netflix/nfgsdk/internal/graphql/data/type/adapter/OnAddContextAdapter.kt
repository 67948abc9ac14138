/*
 * Writes AddContextInput into request JSON and throws if asked to read one. Its only field, base,
 * is written when Present through a wrapped Device adapter, not the BaseInputAdapter used by the
 * other input adapters here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AddContextInput

internal object OnAddContextAdapter : Adapter<AddContextInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddContextInput
  ) {
    // An Absent base writes nothing, so the enclosing object gets no "base" key.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The value goes through Device, so changes to how base is encoded for this input belong in
      // that adapter.
      Adapters.e(Adapters.b(Adapters.d(Device, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
