/*
 * Writes a StatsService input object as JSON field pairs, emitting "base" and then
 * "capabilitiesByButton" only when each Optional is Present, and refuses to read one back. Only
 * names and values are written, so the caller must already have opened the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService
import n2.b_2

public object getAllSnapshotsToSend : Adapter<StatsService> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatsService {
    // Parsing is refused with IllegalStateException because this type only appears as an input.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatsService,
  ) {
    // An Absent field writes no key at all. The cast calls set() again because a function result
    // cannot be smart-cast.
    if (value.set() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(addContextType)))
          .b(writer, customScalarAdapters, value.set() as Optional.Present)
    }
    // This runs after "base", so the field order in the output is fixed.
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(alertSender))).b(writer,
          customScalarAdapters, value.CompositeMetrics() as Optional.Present)
    }
  }
}
