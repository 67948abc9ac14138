/*
 * Reads and writes DumpSessionType as a bare JSON string. The token goes through safeValueOf on
 * input, and rawValue is written back on output, so both directions share one text form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DumpSessionType

internal object DumpSessionAdapter : Adapter<DumpSessionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DumpSessionType {
    // The !! rejects a null token with a NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return DumpSessionType.safeValueOf(rawValue)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DumpSessionType
  ) {
    writer.value(value.rawValue)
  }
}
