package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import n2.a_2
import r2.f_2
import r2.g_2

object PreferredLanguageResetEndAdapter : a_2<PreferredLanguageResetEnd> {
    /**
     * Reads a string and maps it through fromRawValue. A JSON null throws NullPointerException.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PreferredLanguageResetEnd =
        PreferredLanguageResetEnd.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PreferredLanguageResetEnd
    ) {
        // The output is the raw string, so a round trip goes through value.
        writer.value(value.value)
    }
}
