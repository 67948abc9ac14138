package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveSessionsValue
import n2.a_2
import r2.f_2
import r2.g_2

/**
 * Maps ExclusiveSessionsValue to and from its raw string form.
 */
object DumpExlusiveSessionsAdapter : a_2<ExclusiveSessionsValue> {
    /**
     * A null JSON value fails at the !! with NullPointerException.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ExclusiveSessionsValue =
        ExclusiveSessionsValue.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ExclusiveSessionsValue
    ) {
        writer.value(value.value)
    }
}
