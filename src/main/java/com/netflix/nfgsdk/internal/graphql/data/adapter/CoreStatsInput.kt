/*
 * Writes a CoreStats value's "input" field into the current JSON object: it writes the key name,
 * then passes stats.input to ErrorTypesAdapter wrapped by b_2.d.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CoreStats
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ErrorTypesAdapter
import n2.b_2

object CoreStatsInput {
    @JvmStatic
    fun write(writer: JsonWriter, stats: CoreStats, customScalarAdapters: i_2) {
        writer.name("input")
        b_2.d(ErrorTypesAdapter, false, 1, null).toJson(writer, customScalarAdapters, stats.input)
    }
}
