/*
 * Writes debug as an input object with at most one key, "base", taken from putMetric when it is
 * Present. It uses the same b_2 chain built on addContextType as the other "base" writers in this
 * package, and fromJson refuses to read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.debug
import n2.b_2

object DeviceBatteryMetricsCollector1 : Adapter<debug> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): debug {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: debug) {
        // If putMetric is absent, the "base" key is left out entirely rather than written with
        // some placeholder value.
        if (value.`putMetric` is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(addContextType, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.`putMetric`)
        }
    }
}
