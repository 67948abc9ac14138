/*
 * Writes the NetworkError variables as a single JSON field, statsArray, whose value goes through
 * an adapter composed around ErrorTypes.StatsInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import n2.Adapters

object NetworkErrorVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, metric: NetworkError,
                customScalarAdapters: CustomScalarAdapters) {
    // Only the name and its value are written here, so the caller must open and close the
    // enclosing object.
    writer.name("statsArray")
    Adapters.a(Adapters.d(ErrorTypes.StatsInput, false, 1, null)).b(writer, customScalarAdapters, metric.statsArray)
  }
}
