/*
 * Writes a DeviceCapabilities as JSON and throws if used to read one. The caller must already be
 * inside an open object, and the single base field is written only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceCapabilities
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object ScreenResolution : Adapter<DeviceCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceCapabilities {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeviceCapabilities,
    ) {
        // Nested values go through obj(Device), and Present(null) writes null instead.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(
                Adapters.obj(Device),
            )
            ).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
