/*
 * Writes DiscoveryClImpl as an input object whose optional diff field goes out under "base"
 * through the addContextType chain. fromJson throws because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryClImpl
import n2.b_2

object EngagementState : Adapter<DiscoveryClImpl> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryClImpl {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DiscoveryClImpl) {
        // If diff is absent, this call writes nothing at all into the caller's open object.
        if (value.`diff` is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(addContextType, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.`diff`)
        }
    }
}
