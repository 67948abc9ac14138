/*
 * Writes a FlowOperation's variables as three name/value pairs, flowKey, fields and locale, in
 * that order, each through its own adapter; it opens no object itself, so the caller must supply
 * the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FlowOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FieldsInputAdapter

import n2.b_2

object FlowOperationVariablesAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, value: FlowOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("flowKey")
        b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("fields")
        b_2.d(FieldsInputAdapter).toJson(writer, customScalarAdapters, value.fields)
        writer.name("locale")
        b_2.i.toJson(writer, customScalarAdapters, value.locale)
    }
}
