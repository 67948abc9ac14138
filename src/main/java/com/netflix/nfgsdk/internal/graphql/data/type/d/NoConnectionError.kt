/*
 * Converts the Severed enum to and from its JSON string form, reading through Severed.fromValue
 * and writing the value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Severed

internal object NoConnectionError : Adapter<Severed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Severed {
    val entry = reader.nextString()
    // A JSON null returned by nextString fails the !! with a NullPointerException before fromValue
    // is reached.
    return Severed.fromValue(entry!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    noConnectionError: Severed
  ) {
    writer.value(noConnectionError.value)
  }
}
