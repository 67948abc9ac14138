/*
 * Serializes LoggingSchemaInput for requests. fromJson always throws because this is an input
 * type. toJson writes base into the caller's open object only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchemaInput

internal object SchemaAdapter : Adapter<LoggingSchemaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoggingSchemaInput
  ) {
    // Absent and Present differ here: Absent adds no key at all, while Present always adds "base"
    // followed by its value.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The key must be written before the nested BaseInputAdapter writes the value; swapping
      // these steps would give malformed JSON.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
