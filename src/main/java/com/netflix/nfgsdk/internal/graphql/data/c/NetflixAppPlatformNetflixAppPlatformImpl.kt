/*
 * Converts the response data of the section-edge operation between JSON and its Kotlin classes.
 * SectionEdgeDataAdapter handles the top-level object and passes its single nullable field to
 * CompositeMetricsAdapter. CompositeMetricsAdapter reads __typename, then rewinds so
 * NetworkError.EdgeAdapter can read the fragment fields from that same object. Writing mirrors
 * reading: the type name comes first, then the fragment's fields go into the same JSON object
 * under no extra key.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SectionEdgeOperation.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.SectionEdgeOperation.Data
import com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError
import n2.Adapters
import n2.Assertions

object NetflixAppPlatformNetflixAppPlatformImpl {

    /**
     * Reads and writes one object that carries a __typename plus the fields of the NetworkError
     * edge fragment, merged at the same level.
     */
    object CompositeMetricsAdapter : Adapter<CompositeMetrics> {
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, metrics: CompositeMetrics) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, adapters, metrics.__typename)

            // No name is written here, so the fragment's fields land beside __typename in the
            // enclosing object rather than in a nested one.
            NetworkError.EdgeAdapter.toJson(writer, adapters, metrics.fragment)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CompositeMetrics) = write(writer, adapters, value)

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CompositeMetrics {
            var __typename: String? = null

            // The loop keeps going while selectName returns 0; any other result ends it, and
            // __typename stays null if the key never appeared.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, adapters) as String?
                    else -> break
                }
            }

            // The fragment fields are read from the same object again.
            reader.rewind()
            val fragment = NetworkError.EdgeAdapter.fromJson(reader, adapters)

            // This check runs after the fragment read, so a missing __typename is reported only
            // once the whole object has been consumed.
            if (__typename == null) {
                Assertions.missingField(reader, "__typename")
            }
            return CompositeMetrics(__typename, fragment)
        }

        val names: List<String> = listOf("__typename")
    }

    object SectionEdgeDataAdapter : Adapter<Data> {
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): Data {
            var pinotSectionEdgeById: CompositeMetrics? = null

            while (true) {
                when (reader.selectName(names)) {
                    // The obj wrapper is built with true, as is the one for the other adapter that
                    // rewinds in its read; a JSON null here gives a null field.
                    0 -> pinotSectionEdgeById = Adapters.nullable(Adapters.obj(CompositeMetricsAdapter, true)).fromJson(reader, adapters) as CompositeMetrics?
                    else -> break
                }
            }

            return Data(pinotSectionEdgeById)
        }

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) {
            writer.name("pinotSectionEdgeById")
            Adapters.nullable(Adapters.obj(CompositeMetricsAdapter, true)).toJson(writer, adapters, value.pinotSectionEdgeById)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Data) = write(writer, adapters, value)

        val names: List<String> = listOf("pinotSectionEdgeById")
    }
}
