/*
 * Writes a BaseItemGroup as JSON and throws if used to read one. The caller opens the enclosing
 * object, and base is the only field, written just when Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseItemGroup
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object SampleEvent : Adapter<BaseItemGroup> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseItemGroup {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseItemGroup) {
        // A non-null base goes through obj(BaseItemAdapter), Present(null) writes null, and Absent
        // writes nothing.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(
                Adapters.obj(BaseItemAdapter),
            )
            ).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
