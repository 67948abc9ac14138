/*
 * Serializes a GameTrackingInfo into JSON for a GraphQL request; reading one back always throws.
 * It writes only base, through the same ContextType-based b_2 chain used for CallResult,
 * PerformanceTraceData and StatsApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GameTrackingInfo
import n2.b_2

internal object Operation : Adapter<GameTrackingInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrackingInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    operation: GameTrackingInfo
  ) {
    val compositeAdapter0 = ContextType
    // When base is absent the object gets no base key at all, rather than a null.
    if (operation.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(compositeAdapter0))).b(writer, customScalarAdapters,
          operation.base)
    }

  }
}
