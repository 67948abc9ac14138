/*
 * Writes an addStringArrayToJson input object as JSON with up to two keys in fixed order: base
 * from diff() via addContextType, then capabilitiesByButton from putMetric() via alertSender. Each
 * key appears only when its Optional is Present, so the output holds zero, one or two keys.
 * fromJson always throws IllegalStateException, so the type is only ever written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.addStringArrayToJson

import adapter.ValueAdapter
import adapter.ValueAdapters

import json.ValueReader
import json.ValueWriter

object PlatformPlatformImpl : ValueAdapter<addStringArrayToJson> {
  override fun toJson(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: addStringArrayToJson,
  ) {
    if (value.diff() is Optional.Present) {
      writer.name("base")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(addContextType))).write(writer, customScalarAdapters, value.diff())
    }
    if (value.putMetric() is Optional.Present) {
      writer.name("capabilitiesByButton")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(alertSender))).write(writer, customScalarAdapters, value.putMetric())
    }
  }

  override fun fromJson(
    reader: ValueReader,
    customScalarAdapters: CustomScalarAdapters,
  ): addStringArrayToJson = throw IllegalStateException("Input type used in output position")
}
