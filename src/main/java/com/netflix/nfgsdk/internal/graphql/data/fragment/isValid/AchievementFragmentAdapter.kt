/*
 * Converts an achievement's JSON object to and from CompositeMetrics. The top-level loop reads
 * name, definition and status. DefinitionAdapter and StatusAdapter each first look up the nested
 * object's __typename with typename(), which rewinds the reader. They then pass the whole object
 * to the shared definition or status fragment adapter, which reads the same keys again. Writing
 * follows the same order and nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.isValid

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDataAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDefinitionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetrics
import n2.b_2
import n2.c_2

/**
 * Reads the Achievement fragment ([CompositeMetrics]): its name, its definition and its status,
 * each object with its __typename and the fields of its own fragment.
 */
object AchievementFragmentAdapter : Adapter<CompositeMetrics> {
    /**
     * selectName returns indexes in this order, and the when branches in fromJson depend on it.
     */
    val RESPONSE_NAMES = listOf("name", "definition", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
        var name: String? = null
        var definition: CompositeMetrics.Definition? = null
        var status: CompositeMetrics.Status? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> definition = b_2.b(b_2.c(DefinitionAdapter, true)).fromJson(reader, customScalarAdapters)
                2 -> status = b_2.c(StatusAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // definition may stay null, while a missing name or status is passed to c_2.a with its
        // field name.
        return CompositeMetrics(name ?: c_2.a(reader, "name"), definition, status ?: c_2.a(reader, "status"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) {
        writer.name("name")
        b_2.a.toJson(writer, customScalarAdapters, value.name)
        writer.name("definition")
        b_2.b(b_2.c(DefinitionAdapter, true)).toJson(writer, customScalarAdapters, value.definition)
        writer.name("status")
        b_2.c(StatusAdapter, true).toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * Reads __typename from the object the reader is inside and then rewinds, so the reader must
     * be one that can rewind. The loop stops at the first selectName result other than 0.
     */
    private fun typename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        var typename: String? = null
        while (reader.selectName(listOf("__typename")) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }
        // Without the rewind, the fragment adapter would start after the keys already consumed and
        // miss the fields that came before them.
        reader.rewind()
        return typename ?: c_2.a(reader, "__typename")
    }

    object DefinitionAdapter : Adapter<CompositeMetrics.Definition> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics.Definition {
            // typename() must run before the fragment adapter, because it leaves the reader back
            // at the start of the object.
            val typename = typename(reader, customScalarAdapters)
            return CompositeMetrics.Definition(typename, AchievementDefinitionAdapter.fromJson(reader, customScalarAdapters))
        }

        /**
         * Writes __typename first, then the definition fragment's fields, into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics.Definition) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            AchievementDefinitionAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
        }
    }

    object StatusAdapter : Adapter<CompositeMetrics.Status> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics.Status {
            val typename = typename(reader, customScalarAdapters)
            return CompositeMetrics.Status(typename, AchievementDataAdapters.AchievementDataAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics.Status) {
            AchievementDataAdapters.AchievementDataAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
        }
    }
}
