/*
 * Writes an ErrorCodesLeaderboards as JSON and throws if used to read one. Only base is written,
 * and only when its Optional is Present. The caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesLeaderboards
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object ReverseDelta : Adapter<ErrorCodesLeaderboards> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorCodesLeaderboards {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ErrorCodesLeaderboards,
    ) {
        // The nested value goes through obj(Device), while Present(null) writes the key with a
        // null.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(Adapters.obj(Device)))
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
