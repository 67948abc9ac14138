/*
 * Converts PresenceUpdated values to and from single JSON strings. The Adapter overrides and the
 * public readValue and writeValue methods have identical bodies, so either pair gives the same
 * result. Reading maps the string through PresenceUpdated.fromString, and writing emits what
 * serialize returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceUpdated

object ExceptionOccurred : Adapter<PresenceUpdated> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresenceUpdated {
    // A JSON null token makes the !! throw a NullPointerException, and readValue behaves the same
    // way.
    val rawValue = reader.nextString()!!
    return PresenceUpdated.fromString(rawValue)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PresenceUpdated
  ) {
    writer.value(value.serialize())
  }

  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceUpdated {
    val rawValue = reader.nextString()!!
    return PresenceUpdated.fromString(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PresenceUpdated
  ) {
    writer.value(value.serialize())
  }
}
