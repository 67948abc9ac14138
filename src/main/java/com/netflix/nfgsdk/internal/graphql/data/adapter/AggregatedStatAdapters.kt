/*
 * Converts the aggregated stat query's response between JSON and AggregatedStatValueOperation
 * objects. AggregatedStatFieldAdapter reads and writes the top-level data object, and it passes
 * the ngpStat_aggregatedStatValue field to AggregatedStatValueAdapter through b_2.c and b_2.b. The
 * inner adapter reads __typename first and then has StatResultResponseAdapter.StatResultAdapter
 * read the stat fields from the same object. The inner adapter is declared first but runs second.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValueOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultResponseAdapter
import n2.b_2
import n2.c_2

object AggregatedStatAdapters {
    object AggregatedStatValueAdapter : Adapter<AggregatedStatValueOperation.AggregatedStatValue> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatValueOperation.AggregatedStatValue {
            var typename: kotlin.String? = null
            // The body runs each time W returns 0, the index of "__typename" in selectorNames. A
            // repeated key overwrites the earlier value.
            while(reader.W(selectorNames) == 0) {
                typename = b_2.a.fromJson(reader, customScalarAdapters)
            }
            // rewind so the fragment is read from the same object
            reader.c()
            // The stat fragment is read only after the typename loop and the reader.c() call, so
            // both reads cover one JSON object.
            val aggregatedStatValueFields = StatResultResponseAdapter.StatResultAdapter.fromJson(reader, customScalarAdapters)

            // This check comes after the fragment read, and typename is passed to the constructor
            // whether or not c_2.a was called.
            if(typename == null) {
                c_2.a(reader, "__typename")
            }
            return AggregatedStatValueOperation.AggregatedStatValue(typename, aggregatedStatValueFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatValueOperation.AggregatedStatValue) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            StatResultResponseAdapter.StatResultAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueFields)
        }
        public val selectorNames = listOf(
            "__typename"
        )
    }
    object AggregatedStatFieldAdapter : Adapter<AggregatedStatValueOperation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatValueOperation.Data {
            var value: AggregatedStatValueOperation.AggregatedStatValue? = null
            // The body runs each time W returns 0, the index of ngpStat_aggregatedStatValue. If
            // the key is absent, value stays null and Data is built with null.
            while(reader.W(selectorNames) == 0) {
                value = b_2.b(b_2.c(
                    AggregatedStatValueAdapter,
                    true
                )).fromJson(reader, customScalarAdapters)
            }

            return AggregatedStatValueOperation.Data(value)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatValueOperation.Data) {
            // This key must match the single entry of selectorNames, so that fromJson can read
            // back what toJson writes.
            writer.name("ngpStat_aggregatedStatValue")
            b_2.b(b_2.c(AggregatedStatValueAdapter, true)).toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
        }
        public val selectorNames = listOf(
            "ngpStat_aggregatedStatValue"
        )
    }
}
