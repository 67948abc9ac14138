package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Selected
import n2.a_2
import r2.f_2
import r2.g_2

object SelectedAdapter : a_2<Selected> {
    /**
     * Expects a string token. A null one throws NullPointerException at the !!.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Selected =
        Selected.Companion.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Selected
    ) {
        // Writes the raw value string that fromRawValue reads back.
        writer.value(value.value)
    }
}
