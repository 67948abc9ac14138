/*
 * Writes a PlayerIdentityServiceStatus into request JSON, emitting the base field only when it is
 * Optional.Present. That field is delegated to a b_2 adapter chain wrapped around
 * PlayerIdentityServiceBaseAdapter. Reading this type from JSON is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import n2.b_2

object PlayerIdentityServiceStatusAdapter : Adapter<PlayerIdentityServiceStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentityServiceStatus {
        // Always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlayerIdentityServiceStatus) {
        // An absent base means toJson writes nothing at all for this value.
        if (value.base is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(PlayerIdentityServiceBaseAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
