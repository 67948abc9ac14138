/*
 * Converts SavePlayerHandleError to and from a JSON string through fromRawValue and the value
 * property. Besides the Adapter overrides, it offers writeValue and readValue, whose bodies match
 * toJson and fromJson, so callers can use either pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError

object SavePlayerHandleErrorAdapter : Adapter<SavePlayerHandleError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavePlayerHandleError
        = SavePlayerHandleError.Companion.fromRawValue(reader.nextString()!!)

    /**
     * Same body as toJson: writes the value property as a JSON string.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SavePlayerHandleError
    ) {
        writer.value(value.value)
    }

    /**
     * Same body as fromJson; a null string token fails at the !! with NullPointerException.
     */
    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePlayerHandleError = SavePlayerHandleError.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SavePlayerHandleError
    ) {
        writer.value(value.value)
    }
}
