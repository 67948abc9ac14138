/*
 * Writes a BaseItemSet as JSON and throws if used to read one. It encodes base exactly as the
 * BaseItemGroup writer in this package does, into an object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseItemSet
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object SampleEventArgs : Adapter<BaseItemSet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseItemSet {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseItemSet) {
        // Absent omits the key entirely, while Present(null) writes it with a null value.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(
                Adapters.obj(BaseItemAdapter),
            )
            ).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
