/*
 * Serializes NGPSignupAccountConfirmInputFields for requests, writing just the consents field when
 * it is Optional.Present. Its content goes through a four-level b_2 chain around ConsentAdapter.
 * Parsing this type from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import n2.b_2

object NGPSignupAccountConfirmInputFieldsAdapter : Adapter<NGPSignupAccountConfirmInputFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupAccountConfirmInputFields {
        // Always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPSignupAccountConfirmInputFields) {
        // When consents is absent nothing is written, leaving the key out of the request.
        if (value.consents is Optional.Present) {
            writer.name("consents")
            // Wrappers apply innermost first: b_2.d on ConsentAdapter, then b_2.a, b_2.b and
            // b_2.e; the whole Optional is passed in, not its unwrapped content.
            b_2.e(
                b_2.b(
                    b_2.a(
                        b_2.d(ConsentAdapter)
                    )
                )
            ).b(writer, customScalarAdapters, value.consents)
        }

    }
}
