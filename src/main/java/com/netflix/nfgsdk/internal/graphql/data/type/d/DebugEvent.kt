package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.showReportPlayerModal
import n2.a_2
import r2.f_2
import r2.g_2

object DebugEvent : a_2<showReportPlayerModal> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): showReportPlayerModal {
        // A null string from the reader fails the !! with a NullPointerException instead of
        // producing a value.
        return showReportPlayerModal.diff.putMetric(reader.nextString()!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: showReportPlayerModal) {
        writer.value(value.value)
    }
}
