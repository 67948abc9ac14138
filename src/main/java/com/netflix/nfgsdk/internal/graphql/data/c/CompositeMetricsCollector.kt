/*
 * Writes an AggregatedStatValueOperation's single variable as JSON, the name "aggregatedStatName"
 * followed by its string value, inside an object the caller must already have opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueOperation as AggregatedStatOperation

object CompositeMetricsCollector {
  @JvmStatic
  fun write(writer: JsonWriter, value: AggregatedStatOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("aggregatedStatName")
    StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
  }
}
