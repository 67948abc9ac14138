/*
 * Writes an EqualsInput into request JSON, emitting the base field only when it is
 * Optional.Present and delegating its content to a b_2 adapter chain around TraceEventFormatTypeX.
 * Reading an EqualsInput is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EqualsInput
import n2.b_2

object EqualsAdapter : Adapter<EqualsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EqualsInput {
        // Always throws IllegalStateException with the message shown.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EqualsInput) {
        // Only name/value pairs are written, with no object begin or end, so the caller must
        // already have opened the enclosing JSON object.
        if (value.base is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(TraceEventFormatTypeX))).b(writer, customScalarAdapters, value.base)
        }
    }
}
