/*
 * Converts the ReverseDelta type to and from a bare JSON string, reading through fromRawValue and
 * writing its value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta
import api.Adapter
import json.JsonReader
import json.JsonWriter

/**
 * ReverseDelta here means the class imported from data.type, because an explicit import outranks
 * the adapter object of the same name in this package.
 */
object ServerError : Adapter<ReverseDelta> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReverseDelta {
        val rawValue = reader.nextString()!!
        return ReverseDelta.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReverseDelta,
    ) {
        writer.value(value.value)
    }
}
