/*
 * Converts onNetflixUiHidden to and from a JSON string. Reading goes through
 * onNetflixUiHidden.getMetric.diff, and writing emits the value's diff property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.onNetflixUiHidden

object DiscreteEvent : Adapter<onNetflixUiHidden> {
    /**
     * Same body as fromJson below. It reads one string token, converts it the same way, and throws
     * NullPointerException on a JSON null.
     */
    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): onNetflixUiHidden {
        return onNetflixUiHidden.getMetric.diff(reader.nextString()!!)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): onNetflixUiHidden {
        return onNetflixUiHidden.getMetric.diff(reader.nextString()!!)
    }

    /**
     * Produces the same output as toJson: only diff, written as a single JSON value with no field
     * name.
     */
    fun set(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: onNetflixUiHidden) {
        writer.value(value.`diff`)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: onNetflixUiHidden) {
        writer.value(value.`diff`)
    }
}
