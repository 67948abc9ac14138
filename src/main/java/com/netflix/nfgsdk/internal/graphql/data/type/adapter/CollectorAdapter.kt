/*
 * Maps DeviceBatteryMetricsCollector1 to and from a JSON string. fromJson resolves the token with
 * fromValue, and toJson writes the value property, so a value only survives a round trip if
 * fromValue accepts what value holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1

internal object CollectorAdapter : Adapter<DeviceBatteryMetricsCollector1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector1 {
    // A null token fails at the !! with a NullPointerException, so fromValue never sees null.
    val rawValue = reader.nextString()!!
    return DeviceBatteryMetricsCollector1.fromValue(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeviceBatteryMetricsCollector1
  ) {
    writer.value(value.value)
  }
}
