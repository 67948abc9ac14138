/*
 * Converts insertAndTriggerOnUpdatedefault to and from one JSON string. Reading goes through the
 * companion's diff.diff, and writing emits putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.insertAndTriggerOnUpdatedefault

public object getData : Adapter<insertAndTriggerOnUpdatedefault> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      insertAndTriggerOnUpdatedefault {
    // nextString() may yield null, and the !! turns that into a NullPointerException.
    val __input = reader.nextString()!!
    return com.netflix.nfgsdk.internal.graphql.data.type.insertAndTriggerOnUpdatedefault.diff.diff(__input)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: insertAndTriggerOnUpdatedefault,
  ) {
    // Writes only a scalar, not a named field, so the caller supplies the key.
    writer.value(value.putMetric())
  }
}
