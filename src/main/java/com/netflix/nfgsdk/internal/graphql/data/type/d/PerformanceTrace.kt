/*
 * Serializes a PerformanceTraceData into JSON for a GraphQL request; reading one back always
 * throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTraceData
import n2.b_2

internal object PerformanceTrace : Adapter<PerformanceTraceData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PerformanceTraceData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    performanceTrace: PerformanceTraceData
  ) {
    // ContextType is nested inside three b_2 calls, which are evaluated anew on each toJson call,
    // to get the adapter that writes base.
    val compositeAdapter0 = ContextType
    // An absent base produces no output at all.
    if (performanceTrace.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(compositeAdapter0))).b(writer, customScalarAdapters,
          performanceTrace.base)
    }

  }
}
