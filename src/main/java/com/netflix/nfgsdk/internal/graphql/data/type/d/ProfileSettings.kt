/*
 * Writes a LiveEventCapabilities as JSON name/value pairs into an object the caller has already
 * opened, and throws if asked to read one. Up to three fields are written in a fixed order, each
 * only when its Optional is Present, so an all-Absent value leaves the object empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LiveEventCapabilities
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object ProfileSettings : Adapter<LiveEventCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEventCapabilities {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LiveEventCapabilities,
    ) {
        // Nested values pass through BaseCapabilityAdapter and ButtonCapabilityAdapter wrapped in
        // obj, and Present(null) writes a null instead of an object.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(Adapters.obj(BaseCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            Adapters.optional(Adapters.nullable(Adapters.obj(ButtonCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
        // This field is a plain nullable boolean, so it needs no obj wrapper.
        if (value.canHandleClientSideTransitionsForLiveEvents is Optional.Present) {
            writer.name("canHandleClientSideTransitionsForLiveEvents")
            Adapters.optional(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.canHandleClientSideTransitionsForLiveEvents)
        }
    }
}
