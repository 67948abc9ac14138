/*
 * Maps EventMetric values to and from single JSON strings, reading through EventMetric.fromString
 * and writing the string that serialize returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EventMetric

object Event : Adapter<EventMetric> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventMetric {
    // A JSON null token fails the !! with a NullPointerException instead of yielding an
    // EventMetric.
    val rawValue = reader.nextString()!!
    return EventMetric.fromString(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventMetric
  ) {
    writer.value(value.serialize())
  }
}
