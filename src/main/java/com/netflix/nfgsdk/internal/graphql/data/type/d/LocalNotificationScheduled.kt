/*
 * Maps SecondarySocialAction values to and from single JSON strings, reading with
 * SecondarySocialAction.fromString and writing the string that serialize returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SecondarySocialAction

object LocalNotificationScheduled : Adapter<SecondarySocialAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SecondarySocialAction {
    // A JSON null token makes the !! throw a NullPointerException instead of returning a value.
    val rawValue = reader.nextString()!!
    return SecondarySocialAction.fromString(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SecondarySocialAction
  ) {
    writer.value(value.serialize())
  }
}
