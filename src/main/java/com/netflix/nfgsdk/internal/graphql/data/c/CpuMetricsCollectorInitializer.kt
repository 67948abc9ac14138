/*
 * Writes the result of metrics.set() as the "input" field, through the adapter b_2.d builds from
 * ErrorTypes.values. The field name is emitted before its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import n2.b_2

object CpuMetricsCollectorInitializer {
    fun CompositeMetrics(
        writer: JsonWriter,
        metrics: CpuFrequencyMetrics,
        customScalarAdapters: i_2
    ) {
        writer.name("input")
        b_2.d(ErrorTypes.values).toJson(writer, customScalarAdapters, metrics.set())
    }
}
