package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.onNetflixUiHidden
import n2.a_2
import r2.f_2
import r2.g_2

object DiscreteEvent : a_2<onNetflixUiHidden> {
    /**
     * Reads exactly as fromJson does; a null string fails the !! with a NullPointerException.
     */
    fun CompositeMetrics(reader: f_2, customScalarAdapters: CustomScalarAdapters): onNetflixUiHidden {
        return onNetflixUiHidden.getMetric.diff(reader.nextString()!!)
    }

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): onNetflixUiHidden {
        return onNetflixUiHidden.getMetric.diff(reader.nextString()!!)
    }

    /**
     * Writes the same value that toJson writes.
     */
    fun set(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: onNetflixUiHidden) {
        writer.value(value.`diff`)
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: onNetflixUiHidden) {
        writer.value(value.`diff`)
    }
}
