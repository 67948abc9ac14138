/*
 * Writes indexOf as an input object with one optional key, "base", filled from putMetric. fromJson
 * throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.indexOf
import n2.b_2

object ErrorDetails : Adapter<indexOf> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): indexOf {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: indexOf) {
        if (value.`putMetric` is Optional.Present) {
            writer.name("base")
            // Unlike the sibling adapters that write "base" with addContextType, this one wraps
            // TraceEventFormatTypeX in the same b_2.e, b_2.b and b_2.d layers.
            b_2.e(b_2.b(b_2.d(TraceEventFormatTypeX, false, 1, null))).toJson(writer,
                    customScalarAdapters, value.`putMetric`)
        }
    }
}
