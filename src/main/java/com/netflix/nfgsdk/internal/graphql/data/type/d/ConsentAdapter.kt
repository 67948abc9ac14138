/*
 * Writes the consent acceptance as two named fields, consentKey then accepted, with each value
 * passed through its own b_2 adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance
import n2.b_2

/**
 * Adapter for the consent input (AcquisitionConsentAcceptance) of the sign-up fields: it can only be
 * written, so reading one always throws.
 */
object ConsentAdapter : Adapter<AcquisitionConsentAcceptance> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionConsentAcceptance {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcquisitionConsentAcceptance) {
        // No beginObject is called, so these fields go into whatever object the caller has open.
        writer.name("consentKey")
        // consentKey uses b_2.a and accepted uses b_2.f; each name must be written before its
        // value or the JSON is malformed.
        b_2.a.toJson(writer, customScalarAdapters, value.consentKey)
        writer.name("accepted")
        b_2.f.toJson(writer, customScalarAdapters, value.accepted)
    }
}
