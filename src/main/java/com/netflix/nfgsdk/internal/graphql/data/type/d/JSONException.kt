/*
 * Converts the type-package Device to and from a single JSON string, reading with Device.fromValue
 * and writing its value property. The fully qualified name keeps it apart from the Device used
 * unqualified in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.Device> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.Device {
    // A JSON null fails the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return com.netflix.nfgsdk.internal.graphql.data.type.Device.fromValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.type.Device
  ) {
    writer.value(value.value)
  }
}
