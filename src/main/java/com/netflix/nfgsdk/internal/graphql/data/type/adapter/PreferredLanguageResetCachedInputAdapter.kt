/*
 * Writes PreferredLanguageResetCached as up to two string keys, id and then handle, into an object
 * the caller has opened. Each key is sent only when its Optional is Present. Reading the type is
 * rejected.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.PreferredLanguageResetCached

public object PreferredLanguageResetCachedInputAdapter : Adapter<PreferredLanguageResetCached> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageResetCached {
    // Reading is unsupported for input types, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreferredLanguageResetCached,
  ) {
    // For example, with id = Present("x") and handle = Absent, the output is just "id": "x".
    if (value.id is Optional.Present) {
      writer.name("id")
      // NullableStringAdapter lets Present(null) come out as an explicit JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // handle is checked independently of id, so it can be written even when id is Absent.
    if (value.handle is Optional.Present) {
      writer.name("handle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.handle)
    }
  }
}
