/*
 * Writes a SectionCapabilities as JSON name/value pairs into an object the caller has already
 * opened, and throws if used to read one. The base field and then capabilitiesBySection are
 * written, each only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SectionCapabilities
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object Severed : Adapter<SectionCapabilities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionCapabilities {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SectionCapabilities,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.optional(Adapters.nullable(Adapters.obj(BaseCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.base)
        }
        // Unlike the button variants, this second field goes through
        // obj(SectionCapabilityAdapter), and Present(null) still writes the key with null.
        if (value.capabilitiesBySection is Optional.Present) {
            writer.name("capabilitiesBySection")
            Adapters.optional(Adapters.nullable(Adapters.obj(SectionCapabilityAdapter)))
                .toJson(writer, customScalarAdapters, value.capabilitiesBySection)
        }
    }
}
