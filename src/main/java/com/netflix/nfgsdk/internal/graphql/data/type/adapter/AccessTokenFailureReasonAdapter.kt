/*
 * Reads and writes the access-token failure reason as its raw string: fromJson hands the string to
 * AccessTokenFailureReason.fromRawValue and toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenFailureReason

object AccessTokenFailureReasonAdapter : Adapter<AccessTokenFailureReason> {
    /**
     * A JSON null fails the !! with a NullPointerException before fromRawValue is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessTokenFailureReason =
        AccessTokenFailureReason.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessTokenFailureReason) {
        writer.value(value.rawValue)
    }
}
