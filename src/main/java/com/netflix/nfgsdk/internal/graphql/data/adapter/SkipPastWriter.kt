/*
 * Writes the four variables of a FlowFieldsOperation as named JSON fields in a fixed order:
 * flowKey, fields, profileIconSize, then locale. Each value is passed to its own adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FlowFieldsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FieldsInputAdapter
import n2.b_2

object SkipPastWriter {
    @JvmStatic
    fun write(writer: JsonWriter, operation: FlowFieldsOperation, customScalarAdapters: CustomScalarAdapters) {

        writer.name("flowKey")
        b_2.a.toJson(writer, customScalarAdapters, operation.flowKey)
        writer.name("fields")
        b_2.b(b_2.d(FieldsInputAdapter)).toJson(writer, customScalarAdapters, operation.fields)
        writer.name("profileIconSize")
        // profileIconSize goes straight to Closed with no b_2 wrapping, unlike fields, which is
        // wrapped by both b_2.d and b_2.b.
        Closed.toJson(writer, customScalarAdapters, operation.profileIconSize)
        writer.name("locale")
        b_2.i.toJson(writer, customScalarAdapters, operation.locale)
    }
}
