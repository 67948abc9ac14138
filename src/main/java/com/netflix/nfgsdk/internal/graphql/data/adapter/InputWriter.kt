/*
 * Writes an InputOperation's input property as an "input" JSON field, handing the value to what
 * b_2.d builds around InputAdapter, together with the caller's i_2 context.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputAdapter
import n2.b_2

object InputWriter {

    @JvmStatic
    fun write(
        writer: JsonWriter,
        value: InputOperation,
        adapters: i_2
    ) {
        writer.name("input")
        b_2.d(InputAdapter, false, 1, null).toJson(writer, adapters, value.input)
    }
}
