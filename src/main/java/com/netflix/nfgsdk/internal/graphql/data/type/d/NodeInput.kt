/*
 * Writes a JourneyNodeInput as JSON name/value pairs and refuses to read one back. Because toJson
 * never opens or closes an object, the caller must already be inside one. The three fields follow
 * in a fixed order, each written only when its Optional is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.JourneyNodeInput
import api.Adapter
import api.Adapters
import json.JsonReader
import json.JsonWriter

object NodeInput : Adapter<JourneyNodeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JourneyNodeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: JourneyNodeInput,
    ) {
        // Absent skips both name and value, while Present(null) writes the name and then null
        // through the nullable wrapper.
        if (value.inputNode is Optional.Present) {
            writer.name("inputNode")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.inputNode)
        }
        if (value.inputUserJourneyNode is Optional.Present) {
            writer.name("inputUserJourneyNode")
            Adapters.optional(Adapters.nullable(UserJourneyNodeAdapter)).toJson(writer, customScalarAdapters, value.inputUserJourneyNode)
        }
        if (value.nodeType is Optional.Present) {
            writer.name("nodeType")
            Adapters.optional(Adapters.nullable(Sysconf)).toJson(writer, customScalarAdapters, value.nodeType)
        }
    }
}
