/*
 * Writes a CopyDefaultInput as request JSON, and it works in that direction only, since fromJson
 * always throws. Its one field, base, is written only when present, into an object that the caller
 * must already have opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CopyDefaultInput

internal object CopyDefaultAdapter : Adapter<CopyDefaultInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CopyDefaultInput
  ) {
    // An Optional.Absent base writes no key at all, which differs from writing "base" with an
    // explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // writer.name must come before the wrapped BaseInputAdapter writes the value, or the JSON
      // pair breaks; keep the two calls in this order.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
