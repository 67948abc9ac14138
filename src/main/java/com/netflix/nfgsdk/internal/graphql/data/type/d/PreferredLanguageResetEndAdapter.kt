/*
 * Converts PreferredLanguageResetEnd to and from a single JSON string. fromJson reads a string
 * token and maps it through fromRawValue, and toJson writes the value property back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd

object PreferredLanguageResetEndAdapter : Adapter<PreferredLanguageResetEnd> {
    /**
     * The !! throws NullPointerException if nextString yields null, before fromRawValue is
     * reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageResetEnd =
        PreferredLanguageResetEnd.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreferredLanguageResetEnd
    ) {
        writer.value(value.value)
    }
}
