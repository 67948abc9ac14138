/*
 * Writes an InputOperation's variables as a single "input" entry. Its value is serialized by
 * OperationInputAdapter, wrapped first by b_2.d(…, false, 1, null) and then by b_2.a, and written
 * through that wrapper's b method.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter
import n2.b_2

object SetInputAdapter {
    @JvmStatic
    fun toJson(
        writer: JsonWriter,
        value: InputOperation,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("input")
        b_2.a(b_2.d(OperationInputAdapter, false, 1, null)).b(writer, customScalarAdapters, value.input)
    }
}
