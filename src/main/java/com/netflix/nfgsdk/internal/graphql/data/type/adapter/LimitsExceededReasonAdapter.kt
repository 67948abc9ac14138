/*
 * Reads a limits-exceeded reason through safeValueOf and writes its rawValue; for example
 * "TOKENS_EXCEEDED" reads as TOKENS_EXCEEDED and "FOO" as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason

object LimitsExceededReasonAdapter : Adapter<LimitsExceededReason> {
    /**
     * A JSON null fails the !! before safeValueOf is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = LimitsExceededReason.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LimitsExceededReason) {
        writer.value(value.rawValue)
    }
}
