/*
 * Writes the variables of an EventMutation as one name/value pair, the key "input" followed by
 * value.input serialized through EventInputAdapter, and leaves the enclosing JSON object to its
 * caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.EventMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventInputAdapter
import api.Adapters
import json.JsonWriter

object EventInputWriter {
    @JvmStatic
    fun write(writer: JsonWriter, value: EventMutation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        Adapters.adapterOf(EventInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    }
}
