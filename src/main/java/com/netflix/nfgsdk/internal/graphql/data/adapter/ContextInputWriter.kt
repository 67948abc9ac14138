/*
 * Writes the two variables of a ContextInputOperation as named JSON fields, contextInput first and
 * then input, each through its own type adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ContextInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ContextInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputValueAdapter
import n2.b_2

object ContextInputWriter {
    @JvmStatic
    fun write(writer: JsonWriter, operation: ContextInputOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("contextInput")
        // Only contextInput gets the extra outer b_2.b call. The input value goes through b_2.d
        // alone.
        b_2.b(b_2.d(ContextInputAdapter)).toJson(writer, customScalarAdapters, operation.contextInput)
        writer.name("input")
        b_2.d(InputValueAdapter).toJson(writer, customScalarAdapters, operation.input)
    }
}
