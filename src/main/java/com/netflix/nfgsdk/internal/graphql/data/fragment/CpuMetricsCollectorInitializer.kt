/*
 * Converts a typed target object between JSON and ProcFileReader, where extra sample fields are
 * read only for certain concrete types. TargetAdapter reads __typename first, then uses that name
 * and two values from adapters to decide whether to give the same reader to TargetSampleAdapter.
 * Write mirrors this by emitting the sample only when one is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.h_2

object CpuMetricsCollectorInitializer {

    object TargetAdapter : Adapter<ProcFileReader> {
        val names: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, adapters: i_2): ProcFileReader {
            return read(reader, adapters)
        }

        fun write(writer: JsonWriter, adapters: i_2, value: ProcFileReader) {
            writer.name("__typename")
            b_2.a.toJson(writer, adapters, value.typename)
            // A null sample writes nothing after __typename, which matches read leaving sample
            // null for types that are not selected.
            value.sample?.let {
                TargetSampleAdapters.TargetSampleAdapter.write(writer, adapters, it)
            }
        }

        fun read(reader: JsonReader, adapters: i_2): ProcFileReader {
            var typename: String? = null
            loop@ while (true) {
                when(reader.W(names)) {
                    0 -> typename = b_2.a.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Unlike the other adapters here, a missing __typename throws IllegalStateException at
            // once, because the branch below needs the name to decide.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            var sample: TargetSample? = null
            when {
                // The check receives the five listed type names, the decoded typename and
                // adapters.c and adapters.d; only when it returns true is the sample read from the
                // same reader, otherwise the result carries just the typename.
                h_2.b(h_2.e("Episode", "Movie", "Season", "Show", "Supplemental"), adapters.c, typename, adapters.d, null) -> {
                    reader.c()
                    sample = TargetSampleAdapters.TargetSampleAdapter.read(reader, adapters)
                }
            }
            return ProcFileReader(
                typename,
                sample,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: ProcFileReader) {
            val obj = value
            return write(writer, adapters, obj)
        }

        const val VERSION = 8
    }


}
