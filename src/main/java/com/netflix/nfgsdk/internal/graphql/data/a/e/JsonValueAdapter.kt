/*
 * Converts JsonValue to and from one JSON string token, written from its text and rebuilt through
 * JsonValue.of. fromJson and toJson only delegate to read and write, so the format is defined in
 * those two methods alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.a.e

import com.netflix.nfgsdk.internal.graphql.data.a.JsonValue

object JsonValueAdapter: com.apollographql.apollo3.api.Adapter<JsonValue> {
     override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): JsonValue {
         return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: JsonValue)  {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, dump: JsonValue) { writer.value(dump.text)
    }

    /**
     * Reads the next token as a string; the !! throws a NullPointerException when that result is
     * null.
     */
    fun read(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): JsonValue { return JsonValue.of(reader.nextString()!!) }
}
