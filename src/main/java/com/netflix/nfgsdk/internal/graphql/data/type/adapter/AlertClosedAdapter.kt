/*
 * Converts AlertClosed to and from one JSON string token. Reading maps the text through
 * AlertClosed.safeValueOf, and writing emits rawValue, so a round trip rests on both using the
 * same text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AlertClosed

public object AlertClosedAdapter : Adapter<AlertClosed> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertClosed {
    // The !! throws a NullPointerException when nextString() returns null, so a JSON null stops
    // here before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return AlertClosed.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertClosed
  ) {
    writer.value(value.rawValue)
  }
}
