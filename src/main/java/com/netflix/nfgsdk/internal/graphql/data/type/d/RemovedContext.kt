/*
 * Writes a DiscoveryRepo as JSON and throws if used to read one. Its single base field is written
 * only when Present, and the caller must open and close the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryRepo
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object RemovedContext : Adapter<DiscoveryRepo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryRepo {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscoveryRepo,
    ) {
        // A Present value goes through obj(Device), while Present(null) writes a null.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(
                Adapters.obj(Device),
            )).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
