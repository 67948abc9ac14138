/*
 * Serializes ParentalGateLocation for requests, emitting up to three fields in a fixed order:
 * base, capabilitiesByButton, maxTotalButtons. Each is written only when it is Optional.Present,
 * and each delegates to its own b_2 chain. Deserialization is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation
import n2.b_2

object ParentalGateLocationAdapter : Adapter<ParentalGateLocation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalGateLocation {
        // Always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ParentalGateLocation) {
        // Each check is independent; with only maxTotalButtons present, the output holds that
        // single key and neither of the others.
        if (value.base is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            b_2.e(b_2.b(b_2.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, value.capabilitiesByButton)
        }
        if (value.maxTotalButtons is Optional.Present) {
            writer.name("maxTotalButtons")
            // Unlike the other two fields, this one goes through b_2.e around b_2.k directly, with
            // no b_2.b or b_2.d layer.
            b_2.e(b_2.k).b(writer, customScalarAdapters, value.maxTotalButtons)
        }
    }
}
