/*
 * Writes an OnRemoveContextInput into request JSON. Only its base field is emitted, and only when
 * Optional.Present, through a b_2 chain around Device, the same chain CancelExclusiveActionAdapter
 * uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.OnRemoveContextInput
import n2.b_2

object OnRemoveContextAdapter : Adapter<OnRemoveContextInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRemoveContextInput {
        // Always throws IllegalStateException, so this is a write-only adapter.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OnRemoveContextInput) {
        // An absent base produces no key at all in the output.
        if (value.base is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(Device))).b(writer, customScalarAdapters, value.base)
        }
    }
}
