/*
 * Writes a ButtonCapabilities as JSON name/value pairs into an object the caller opened, and
 * throws on any attempt to read one. The base and capabilitiesByButton fields are written in that
 * order, each only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilities
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object PushCredentialsRequestedStatus : Adapter<ButtonCapabilities> {
    /**
     * Always throws, so this adapter can only be used for writing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilities {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ButtonCapabilities,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(Adapters.obj(BaseCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.base)
        }
        // Encoded the same way as base: Absent omits the key, and Present(null) writes null.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            Adapters.optional(Adapters.nullable(Adapters.obj(ButtonCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
