/*
 * Serializes ExclusiveData as GraphQL input, emitting base and capabilitiesByButton only when each
 * is Optional.Present. Reading throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveData
import n2.b_2

object Exclusive : Adapter<ExclusiveData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExclusiveData
  ) {
    // An Absent value skips both the name and the value, so the key is missing from the JSON. The
    // as-cast matches the is-check, and the Present wrapper itself is handed to the adapter
    // composed from BaseAdapter.
    if (value.base() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(BaseAdapter))).b(writer,
          customScalarAdapters, value.base() as Optional.Present)
    }
    // This field is checked independently of base, so either field, both or neither may be
    // written.
    if (value.capabilitiesByButton() is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(CapabilitiesAdapter))).b(writer,
          customScalarAdapters, value.capabilitiesByButton() as Optional.Present)
    }
  }
}
