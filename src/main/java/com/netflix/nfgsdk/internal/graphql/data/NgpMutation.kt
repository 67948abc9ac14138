package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.MapJsonReader
import com.apollographql.apollo.api.obj

/**
 * A mutation whose result no adapter of this layer reads (the layer has none for its root field,
 * or the one it has reads the sign-up flow state, whose field names the obfuscator hides): it goes
 * with its document and variables, and its result is read by the caller by the schema's type and
 * field names, and by the layer's fragment adapters ([fragment]).
 */
class NgpMutation(
    private val operationName: String,
    private val document: String,
    private val variables: Map<String, Any?> = emptyMap(),
) : Mutation<NgpMutation.Data> {
    override fun id(): String = ""

    override fun document(): String = document

    override fun name(): String = operationName

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        for ((name, value) in variables) {
            writer.name(name)
            if (value == null) writer.nullValue() else AnyAdapter.toJson(writer, customScalarAdapters, value)
        }
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /** The result's root fields, each as a map of its fields (or a value). */
    class Data(val fields: Map<String, Any?>) : Mutation.Data {
        /** The object of a root field (or of a path of fields below it), null where there is none. */
        @Suppress("UNCHECKED_CAST")
        fun obj(vararg path: String): Map<String, Any?>? =
            path.fold(fields as Map<String, Any?>?) { value, name -> value?.get(name) as Map<String, Any?>? }

        fun typename(vararg path: String): String? = obj(*path)?.get("__typename") as String?
    }

    private object DataAdapter : Adapter<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            Data(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
            AnyAdapter.toJson(writer, customScalarAdapters, value.fields)
    }

    companion object {
        /** Reads an object of a result with an adapter of this layer (a fragment's, most often). */
        fun <T> fragment(value: Map<String, Any?>, adapter: Adapter<T>): T =
            adapter.obj().fromJson(MapJsonReader(value), CustomScalarAdapters.Empty)
    }
}
