/*
 * Serializes ToErrorInput for requests only; fromJson always throws. toJson writes base into the
 * object the caller has opened, and only when it is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ToErrorInput

internal object ToErrorAdapter : Adapter<ToErrorInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ToErrorInput
  ) {
    // An unset base adds no "base" key, so the enclosing object can be empty.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The name comes before the wrapped BaseInputAdapter writes the value; without that order
      // the value would have no key.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
