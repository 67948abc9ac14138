/*
 * Serializes the variables of RequestOperation as one "input" key; the Request adapter writes its
 * value, and the obj() wrapper makes it appear as a nested JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RequestOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Request

internal object RequestOperation_VariablesAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, value: RequestOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")

        val input = value.input
        Request.obj().toJson(writer, customScalarAdapters, input)
    }
}
