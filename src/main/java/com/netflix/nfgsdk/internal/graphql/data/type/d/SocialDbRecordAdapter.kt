/*
 * Writes a SocialDbRecord into request JSON, emitting the base field only when it is
 * Optional.Present. It uses the same b_2 chain around BaseInputAdapter that
 * ParentalGateLocationAdapter uses for its base.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDbRecord
import n2.b_2

object SocialDbRecordAdapter : Adapter<SocialDbRecord> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialDbRecord {
        // Always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SocialDbRecord) {
        // An absent base means no key is written, not a null value.
        if (value.base is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
