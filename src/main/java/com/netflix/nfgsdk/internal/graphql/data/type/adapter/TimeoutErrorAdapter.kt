/*
 * Reads and writes TimeoutError as one JSON string. fromJson maps the token through safeValueOf,
 * and toJson writes rawValue, so a round trip depends on these two agreeing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TimeoutError

public object TimeoutErrorAdapter : Adapter<TimeoutError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TimeoutError {
    // The !! throws a NullPointerException on a null token, before safeValueOf is ever called.
    val rawValue = reader.nextString()!!
    return TimeoutError.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeoutError
  ) {
    writer.value(value.rawValue)
  }
}
