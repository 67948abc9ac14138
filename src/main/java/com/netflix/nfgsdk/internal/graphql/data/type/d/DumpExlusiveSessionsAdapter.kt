/*
 * Maps ExclusiveSessionsValue to and from a bare JSON string. fromJson reads the next string token
 * and converts it through fromRawValue, and toJson writes the value property back as a single
 * string token.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveSessionsValue

object DumpExlusiveSessionsAdapter : Adapter<ExclusiveSessionsValue> {
    /**
     * The !! turns a null result from nextString into a NullPointerException instead of handing
     * null to fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveSessionsValue =
        ExclusiveSessionsValue.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ExclusiveSessionsValue
    ) {
        writer.value(value.value)
    }
}
