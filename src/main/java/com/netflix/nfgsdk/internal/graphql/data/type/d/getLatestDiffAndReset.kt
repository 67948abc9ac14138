/*
 * Writes a getProcessorCountFromProc input object with "base" taken from CompositeMetrics() and
 * "capabilitiesByButton" taken from set(). Each field is written only when its Optional is
 * Present, always in that order. The two fields use the addContextType and alertSender b_2 chains.
 * The type cannot be parsed, and the caller supplies the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.getProcessorCountFromProc
import n2.b_2

public object getLatestDiffAndReset : Adapter<getProcessorCountFromProc> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      getProcessorCountFromProc {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getProcessorCountFromProc,
  ) {
    // If CompositeMetrics() is Absent, no "base" key is written. The repeated call is needed for
    // the cast.
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(addContextType)))
          .b(writer, customScalarAdapters, value.CompositeMetrics() as Optional.Present)
    }
    // "capabilitiesByButton" is written from set() here. With both Optionals Absent, the method
    // writes nothing.
    if (value.set() is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(alertSender))).b(writer,
          customScalarAdapters, value.set() as Optional.Present)
    }
  }
}
