/*
 * Converts a Data value to and from a single JSON string. Reading maps the string through
 * Data.putMetric.diff, and writing emits value.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Data

public object getBatteryLevel : Adapter<Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    // A JSON null token makes the !! throw NullPointerException before any mapping happens.
    val __input = reader.nextString()!!
    return com.netflix.nfgsdk.internal.graphql.data.type.Data.putMetric.diff(__input)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // Writes the metric property as a bare scalar, with no field name and no object.
    writer.value(value.metric)
  }
}
