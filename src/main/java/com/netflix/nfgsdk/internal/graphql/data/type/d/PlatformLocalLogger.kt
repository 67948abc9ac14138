/*
 * Writes an addEnumToJson input object as JSON. Its only field, base, comes from
 * CompositeMetrics() and is written through the addContextType adapter only when Present, so an
 * Absent value yields no key. The writer must already have an object open, and reading always
 * throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.addEnumToJson

import adapter.ValueAdapter
import adapter.ValueAdapters

import json.ValueReader
import json.ValueWriter

object PlatformLocalLogger : ValueAdapter<addEnumToJson> {
  override fun toJson(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: addEnumToJson,
  ) {
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(addContextType))).write(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  override fun fromJson(
    reader: ValueReader,
    customScalarAdapters: CustomScalarAdapters,
  ): addEnumToJson = throw IllegalStateException("Input type used in output position")
}
