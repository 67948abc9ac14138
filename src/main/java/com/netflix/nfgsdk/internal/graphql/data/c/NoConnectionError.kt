/*
 * Writes the variables of the no-connection-error operation: one required "input" object,
 * serialized by NoConnectionErrorInputAdapter. The caller must already have opened the enclosing
 * JSON object, since a name is only valid inside one.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionErrorOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NoConnectionErrorInputAdapter
import n2.Adapters

object NoConnectionError {
    @JvmStatic
    fun write(writer: JsonWriter, value: NoConnectionErrorOperation, adapters: CustomScalarAdapters) {
        writer.name("input")
        Adapters.obj(NoConnectionErrorInputAdapter, false).toJson(writer, adapters, value.input)
    }
}
