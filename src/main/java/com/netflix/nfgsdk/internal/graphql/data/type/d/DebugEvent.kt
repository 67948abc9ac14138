/*
 * Converts showReportPlayerModal to and from a single JSON string. Reading passes the string to
 * showReportPlayerModal.diff.putMetric, and writing emits the value's value property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.showReportPlayerModal

object DebugEvent : Adapter<showReportPlayerModal> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): showReportPlayerModal {
        // If the token is a JSON null, nextString returns null and the !! throws
        // NullPointerException before any conversion happens.
        return showReportPlayerModal.diff.putMetric(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: showReportPlayerModal) {
        writer.value(value.value)
    }
}
