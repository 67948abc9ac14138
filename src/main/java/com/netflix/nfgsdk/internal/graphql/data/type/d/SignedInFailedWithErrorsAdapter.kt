/*
 * Serializes SignedInFailedWithErrors for requests as up to three optional string-style fields:
 * iTunesIdentifier, locale and storeCountry, in that order. Each one is written only when it is
 * Optional.Present, and all three share the same b_2.e(b_2.i) chain. Deserialization is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors
import n2.b_2

object SignedInFailedWithErrorsAdapter : Adapter<SignedInFailedWithErrors> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignedInFailedWithErrors {
        // Always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SignedInFailedWithErrors) {
        // Each field is checked on its own; with only locale present, the output is just the
        // locale key.
        if (value.iTunesIdentifier is Optional.Present) {
            writer.name("iTunesIdentifier")
            // The whole Optional, not its unwrapped content, is passed to the chain.
            b_2.e(b_2.i).b(writer, customScalarAdapters, value.iTunesIdentifier)
        }
        if (value.locale is Optional.Present) {
            writer.name("locale")
            b_2.e(b_2.i).b(writer, customScalarAdapters, value.locale)
        }
        if (value.storeCountry is Optional.Present) {
            writer.name("storeCountry")
            b_2.e(b_2.i).b(writer, customScalarAdapters, value.storeCountry)
        }
    }
}
