/*
 * Writes the "params" variable of a ParamsOperation into an object the caller has opened, encoding
 * value.params with Params_InputAdapter composed through Adapters.obj and Adapters.b.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Params_InputAdapter
import n2.Adapters

internal object ParamsOperation_VariablesAdapter {
  @Suppress("INACCESSIBLE_TYPE")
  fun serializeVariables(writer: JsonWriter, value: com.netflix.nfgsdk.internal.graphql.data.ParamsOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("params")
    Adapters.b(Adapters.obj(Params_InputAdapter)).toJson(writer, customScalarAdapters, value.params)
  }
}
