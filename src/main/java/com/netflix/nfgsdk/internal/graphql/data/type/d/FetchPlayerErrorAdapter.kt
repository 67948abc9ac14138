/*
 * Converts FetchPlayerAutoGenHandlesError to and from its JSON string form. fromJson reads a
 * string and looks it up with safeValueOf, and toJson writes rawValue back, so a written value
 * reads back as the same string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

internal object FetchPlayerErrorAdapter: Adapter<FetchPlayerAutoGenHandlesError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchPlayerAutoGenHandlesError {
    // A JSON null makes !! throw NullPointerException instead of yielding a value.
    val __typename = reader.nextString()!!

    return FetchPlayerAutoGenHandlesError.safeValueOf(
      __typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchPlayerAutoGenHandlesError,
  ) {
    writer.value(value.rawValue)
  }
}
