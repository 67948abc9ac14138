/*
 * Serializes StatItem into an already-open JSON object, writing base and then
 * canHandleHiddenEntities. Each key appears only when its Optional is Present. Deserialization
 * always throws.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.StatItem

public object StatItemInputAdapter : Adapter<StatItem> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatItem {
    // Input types are never parsed, so reaching this always means a misuse.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatItem,
  ) {
    // Absent base writes nothing; Present(null) writes "base": null through Device.
    if (value.base is Optional.Present) {
      writer.name("base")
      Device.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // This check is independent of base, so either key may be written alone.
    if (value.canHandleHiddenEntities is Optional.Present) {
      writer.name("canHandleHiddenEntities")
      // NullableBooleanAdapter writes true, false, or null. For example, Present(false) yields
      // "canHandleHiddenEntities": false.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canHandleHiddenEntities)
    }
  }
}
