/*
 * Writes the delegate's metric as the "input" field, passing it to an adapter built from
 * ErrorTypes.createInterfaceProxy through b_2.d and b_2.a, together with the caller's custom
 * scalar adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import n2.b_2

object CpuMetricsCollector {
    fun putMetric(
        writer: JsonWriter,
        delegate: SystemMetricsLoggerDelegate,
        customScalarAdapters: i_2
    ) {
        writer.name("input")
        b_2.a(b_2.d(ErrorTypes.createInterfaceProxy))
            .b(writer, customScalarAdapters, delegate.metric)
    }
}
