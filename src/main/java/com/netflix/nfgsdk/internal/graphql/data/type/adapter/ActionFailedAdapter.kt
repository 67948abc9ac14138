/*
 * Maps ActionFailed to and from a JSON string: fromJson resolves the next string token with
 * fromRawValue, and toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.ActionFailed

public object ActionFailedAdapter : Adapter<ActionFailed> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionFailed =
      ActionFailed.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActionFailed,
  ) {
    writer.value(value.rawValue)
  }
}
