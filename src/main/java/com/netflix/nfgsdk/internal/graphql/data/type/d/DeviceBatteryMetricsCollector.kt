/*
 * Writes snapshot as a key/value input object. "key" and "value" are written on every call in that
 * order, with key going through SetImpAdapter and value through b_2.a. Reading throws
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.snapshot
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SetImpAdapter
import n2.b_2

object DeviceBatteryMetricsCollector : Adapter<snapshot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): snapshot {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: snapshot) {
        // Neither field is checked for Optional.Present here, so both names are always written,
        // unlike the optional fields in the neighbouring adapters.
        writer.name("key")
        SetImpAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        b_2.a.toJson(writer, customScalarAdapters, value.value)
    }
}
