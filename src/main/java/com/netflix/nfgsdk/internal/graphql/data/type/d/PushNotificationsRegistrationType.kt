/*
 * Writes a ServerElementSectionDataSingleItemSectionData as JSON name/value pairs and throws if
 * used to read one. The caller must already have opened the enclosing object. The base field and
 * then capabilitiesByButton are written, each only when its Optional is Present, using the same
 * nested adapters as the ButtonCapabilities writer in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementSectionDataSingleItemSectionData
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object PushNotificationsRegistrationType : Adapter<ServerElementSectionDataSingleItemSectionData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementSectionDataSingleItemSectionData {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ServerElementSectionDataSingleItemSectionData,
    ) {
        // Present(null) writes the key followed by null, and a non-null value is handed to
        // BaseCapabilityAdapter through the obj wrapper.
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
    }
}
