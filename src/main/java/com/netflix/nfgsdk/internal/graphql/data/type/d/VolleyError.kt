/*
 * Maps ExceptionOccurred to and from its JSON string: toJson writes rawValue, and fromJson reads a
 * string and resolves it with safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred

internal object VolleyError: Adapter<ExceptionOccurred> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExceptionOccurred {
    // !! throws NullPointerException if the JSON value is null, so a null in the response fails
    // here rather than reaching safeValueOf.
    val __typename = reader.nextString()!!

    return ExceptionOccurred.safeValueOf(
      __typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExceptionOccurred,
  ) {
    writer.value(value.rawValue)
  }
}
