/*
 * Converts an object with one optional string field named value between JSON and
 * CpuFrequencyMetricsCollectorInitializer. ValueAdapter's fromJson and toJson hand off to its read
 * and write, and no state is kept between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

object CpuMetricsCollector {

    object ValueAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer> {
        val names: List<String> = listOf(
            "value",
        )

        override fun fromJson(reader: JsonReader, adapters: i_2): CpuFrequencyMetricsCollectorInitializer {
            val value = read(reader, adapters)
            return value
        }

        fun write(writer: JsonWriter, adapters: i_2, value: CpuFrequencyMetricsCollectorInitializer) {
            writer.name("value")
            // The value key is always written, even when value is null; it is never left out.
            b_2.i.toJson(writer, adapters, value.value)
        }

        fun read(reader: JsonReader, adapters: i_2): CpuFrequencyMetricsCollectorInitializer {
            var value: String? = null
            // Unlike the connection adapters, read has no required-field check: if the key is
            // absent, value stays null and the result is still built with null.
            loop@ while (true) {
                when(reader.W(names)) {
                    0 -> value = b_2.i.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return CpuFrequencyMetricsCollectorInitializer(
                value,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: i_2, value: CpuFrequencyMetricsCollectorInitializer) {
            val value_ = value
            return write(writer, adapters, value_)
        }

            const val VERSION = 8
        }
    }
