/*
 * Writes a SimpleOperation as JSON and throws if used to read one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object Request : Adapter<SimpleOperation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimpleOperation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SimpleOperation,
    ) {
        // The playerId field is not Optional, so its key is always written, and StringAdapter
        // takes a non-null String. The caller must already have opened the enclosing object.
        writer.name("playerId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters,
            value.playerId)
    }
}
