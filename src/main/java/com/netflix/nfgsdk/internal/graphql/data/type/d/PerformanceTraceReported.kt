/*
 * Converts the DropdownActions enum to and from its JSON string. Reading goes through
 * DropdownActions.safeValueOf, and writing emits rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DropdownActions

internal object PerformanceTraceReported : Adapter<DropdownActions> {
  /**
   * Static twin of toJson for Java callers. It writes the same rawValue, so the two must change
   * together.
   */
  @JvmStatic
  fun diff(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DropdownActions
  ) {
    writer.value(value.rawValue)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DropdownActions {
    val entry = reader.nextString()
    // A JSON null fails the !! before safeValueOf runs.
    return DropdownActions.safeValueOf(entry!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    performanceTraceReported: DropdownActions
  ) {
    writer.value(performanceTraceReported.rawValue)
  }
}
