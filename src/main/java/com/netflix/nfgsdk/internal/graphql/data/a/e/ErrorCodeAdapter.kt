/*
 * Converts ErrorCode values to and from a single JSON string token. fromJson and toJson only
 * delegate to read and write, so any change to the format belongs in those two methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.a.e

import com.netflix.nfgsdk.internal.graphql.data.a.ErrorCode

object ErrorCodeAdapter: com.apollographql.apollo3.api.Adapter<ErrorCode> {
     override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ErrorCode {
         return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ErrorCode)  {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, context: ErrorCode) { writer.value(context.text)
    }

    /**
     * Builds the code from the next string through ErrorCode.of; the !! throws a
     * NullPointerException if that string is null.
     */
    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ErrorCode { return ErrorCode.of(reader.nextString()!!) }
}
