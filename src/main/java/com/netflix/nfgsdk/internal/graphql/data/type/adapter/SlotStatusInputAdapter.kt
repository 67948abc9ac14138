/*
 * Writes SlotStatus as JSON, with base as its only field, sent into the caller's open object when
 * Present. Reads are not allowed.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.SlotStatus

public object SlotStatusInputAdapter : Adapter<SlotStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotStatus {
    // Any read of this input type throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SlotStatus,
  ) {
    // Absent leaves base out; Present(null) still writes the key with a null value.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The unwrapped value is written by Device after the name, and nullable() permits null.
      Device.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
