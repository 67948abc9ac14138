/*
 * Writes an EventListener input object as JSON with at most one key, base, taken from
 * CompositeMetrics() through the addPendingContexts adapter when that Optional is Present. An
 * Absent value produces no keys at all, and fromJson always throws, so the type cannot be read
 * back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.EventListener

import adapter.ValueAdapter
import adapter.ValueAdapters

import json.ValueReader
import json.ValueWriter

object PlatformErrorReporter : ValueAdapter<EventListener> {
  override fun toJson(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EventListener,
  ) {
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(addPendingContexts))).write(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  override fun fromJson(
    reader: ValueReader,
    customScalarAdapters: CustomScalarAdapters,
  ): EventListener = throw IllegalStateException("Input type used in output position")
}
