/*
 * Serializes a CancelExclusiveActionInput into request JSON and refuses to deserialize one. toJson
 * writes only the base field, and only when it is Optional.Present, handing its content to an
 * adapter chain built from b_2 around Device.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CancelExclusiveActionInput
import n2.b_2

object CancelExclusiveActionAdapter : Adapter<CancelExclusiveActionInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelExclusiveActionInput {
        // Always throws IllegalStateException, so this adapter must never be registered for
        // parsing a response.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelExclusiveActionInput) {
        // An absent base is skipped outright, so the key is left out of the JSON rather than
        // written as null.
        if (value.base is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(Device))).b(writer, customScalarAdapters, value.base)
        }
    }
}
