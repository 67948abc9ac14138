/*
 * Serializes LogErrorInput into request JSON. fromJson always throws because input types never
 * show up in responses, and toJson writes base only when it was supplied, into the caller's open
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LogErrorInput

internal object LogErrorAdapter : Adapter<LogErrorInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LogErrorInput
  ) {
    // Testing for Optional.Present means an unset base adds no "base" key, rather than a null
    // entry.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The name call has to run before the nested BaseInputAdapter chain writes the value, so
      // that the key and value pair up.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
