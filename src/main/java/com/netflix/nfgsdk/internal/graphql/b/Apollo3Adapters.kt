package com.netflix.nfgsdk.internal.graphql.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo3.api.AnyAdapter

/**
 * The response adapters of this layer are written against Apollo 4, while the operations that the
 * Apollo 3 executor runs must hand it an Apollo 3 adapter. This one reads the object into a map and
 * lets the Apollo 4 adapter read it from there (and writes the other way round).
 */
fun <T> Adapter<T>.asApollo3(): com.apollographql.apollo3.api.Adapter<T> {
    val adapter = obj()
    return object : com.apollographql.apollo3.api.Adapter<T> {
        override fun fromJson(
            reader: com.apollographql.apollo3.api.json.JsonReader,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        ): T = adapter.fromJson(MapJsonReader(AnyAdapter.fromJson(reader, customScalarAdapters)), CustomScalarAdapters.Empty)

        override fun toJson(
            writer: com.apollographql.apollo3.api.json.JsonWriter,
            customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
            value: T,
        ) {
            val map = MapJsonWriter()
            adapter.toJson(map, CustomScalarAdapters.Empty, value)
            AnyAdapter.toJson(writer, customScalarAdapters, map.root()!!)
        }
    }
}

/**
 * Writes an operation's variables into an Apollo 3 request with the layer's Apollo 4 variables
 * writer, which writes the names and values into the object that its caller opens.
 */
fun com.apollographql.apollo3.api.json.JsonWriter.writeVariables(write: (com.apollographql.apollo.api.json.JsonWriter) -> Unit) {
    val variables = MapJsonWriter()
    variables.beginObject()
    write(variables)
    variables.endObject()
    @Suppress("UNCHECKED_CAST")
    (variables.root() as Map<String, Any?>).forEach { (variable, value) ->
        name(variable)
        com.apollographql.apollo3.api.NullableAnyAdapter.toJson(this, com.apollographql.apollo3.api.CustomScalarAdapters.Empty, value)
    }
}
