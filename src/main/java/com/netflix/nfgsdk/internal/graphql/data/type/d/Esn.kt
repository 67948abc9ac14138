/*
 * Writes getSocialApi as an input object with up to two keys. "base" comes from set through the
 * addContextType chain, and "capabilitiesByButton" comes from CompositeMetrics through the
 * alertSender chain, the same layout as DeviceLocale. Reading throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.getSocialApi
import n2.b_2

object Esn : Adapter<getSocialApi> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getSocialApi {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: getSocialApi) {
        if (value.`set` is Optional.Present) {
            writer.name("base")
            b_2.e(b_2.b(b_2.d(addContextType, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.`set`)
        }
        // This check runs whether or not set was present, so "capabilitiesByButton" can appear on
        // its own when set is absent.
        if (value.`CompositeMetrics` is Optional.Present) {
            writer.name("capabilitiesByButton")
            b_2.e(b_2.b(b_2.d(alertSender, false, 1, null))).toJson(writer, customScalarAdapters,
                    value.`CompositeMetrics`)
        }
    }
}
