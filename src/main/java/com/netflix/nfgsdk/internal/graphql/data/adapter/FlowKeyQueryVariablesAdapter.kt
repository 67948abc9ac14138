/*
 * Writes the variables of a FlowKeyQuery into a JSON object that the caller has already opened:
 * flowKey as a required string, then locale as a nullable string, always in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.FlowKeyQuery
import json.JsonWriter

object FlowKeyQueryVariablesAdapter  {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: FlowKeyQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("flowKey")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("locale")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
