/*
 * Writes a canSendEvent input object as JSON, emitting the single key base from CompositeMetrics()
 * through addContextType, the same adapter PlatformLocalLogger and PlatformPlatformImpl use for
 * base. An Absent value writes nothing. The type is named by its full package path rather than
 * imported, and fromJson always throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional

import adapter.ValueAdapter
import adapter.ValueAdapters

import json.ValueReader
import json.ValueWriter

object ProcFileReader : ValueAdapter<com.netflix.nfgsdk.internal.graphql.data.type.canSendEvent> {
  override fun toJson(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.canSendEvent,
  ) {
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(addContextType))).write(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  override fun fromJson(
    reader: ValueReader,
    customScalarAdapters: CustomScalarAdapters,
  ): com.netflix.nfgsdk.internal.graphql.data.type.canSendEvent = throw IllegalStateException("Input type used in output position")
}
