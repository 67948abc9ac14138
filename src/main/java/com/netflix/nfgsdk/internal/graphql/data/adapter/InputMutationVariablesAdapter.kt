/*
 * Writes the variables of an InputMutation as JSON: a single "input" entry whose value is
 * serialized by MutationInputAdapter wrapped in b_2.d.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

internal object InputMutationVariablesAdapter {
    @JvmStatic
    public fun write(
        writer: JsonWriter,
        operation: com.netflix.nfgsdk.internal.graphql.data.InputMutation,
        adapterContext: i_2) {
        // The name goes first because the adapter call below writes only the value.
        writer.name("input")
        b_2.d(com.netflix.nfgsdk.internal.graphql.data.type.adapter.MutationInputAdapter,
                false, 1, null).toJson(writer, adapterContext, operation.input)
    }
}
