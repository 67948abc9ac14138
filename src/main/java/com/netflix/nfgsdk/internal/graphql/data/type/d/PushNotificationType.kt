/*
 * Writes a BaseCapabilities as JSON and throws if used to read one. Only the base field exists
 * here, so when it is Absent nothing is written and the enclosing object, which the caller opens
 * and closes, ends up empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseCapabilities
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object PushNotificationType : Adapter<BaseCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseCapabilities {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseCapabilities,
    ) {
        // Present(null) still writes the base key, with a null value.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(Adapters.obj(BaseCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.base)
        }
    }
}
