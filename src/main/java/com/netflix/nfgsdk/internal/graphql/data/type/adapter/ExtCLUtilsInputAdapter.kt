/*
 * Emits the ExtCLUtils input object's single optional field, base, as a JSON name/value pair
 * inside an object opened by the caller. Parsing the type is not supported.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.ExtCLUtils

public object ExtCLUtilsInputAdapter : Adapter<ExtCLUtils> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtCLUtils {
    // Input types are write-only here, so every read throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExtCLUtils,
  ) {
    // Only Optional.Present causes output. Absent writes no key at all, which differs from
    // Present(null), which writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // Device serializes the unwrapped, possibly null value after the name has been written.
      Device.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
