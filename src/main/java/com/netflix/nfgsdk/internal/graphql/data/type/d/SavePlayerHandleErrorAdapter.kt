package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import n2.a_2
import r2.f_2
import r2.g_2

object SavePlayerHandleErrorAdapter : a_2<SavePlayerHandleError> {
    /**
     * A JSON null makes the !! throw NullPointerException before fromRawValue runs.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SavePlayerHandleError
        = SavePlayerHandleError.Companion.fromRawValue(reader.nextString()!!)

    /**
     * Writes the raw string value, the same output as toJson.
     */
    fun writeValue(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SavePlayerHandleError
    ) {
        writer.value(value.value)
    }

    /**
     * Reads by the same rule as fromJson, including the failure on null.
     */
    fun readValue(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        SavePlayerHandleError = SavePlayerHandleError.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SavePlayerHandleError
    ) {
        writer.value(value.value)
    }
}
