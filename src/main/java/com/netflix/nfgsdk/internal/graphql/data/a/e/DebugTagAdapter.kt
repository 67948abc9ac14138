/*
 * Converts DebugTag values to and from a single JSON string token. Reading takes the next string
 * and builds the tag through DebugTag.of, and writing emits the tag's text.
 */
package com.netflix.nfgsdk.internal.graphql.data.a.e

import com.netflix.nfgsdk.internal.graphql.data.a.DebugTag

object DebugTagAdapter: com.apollographql.apollo3.api.Adapter<DebugTag> {
     override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): DebugTag {
         // The !! turns a null string result into a NullPointerException rather than passing null
         // to DebugTag.of.
         return DebugTag.of(reader.nextString()!!)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: DebugTag)  {
        write(writer, customScalarAdapters, value)
    }

    @JvmStatic
    fun write(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, tag: DebugTag) { writer.value(tag.text)
    }
}
