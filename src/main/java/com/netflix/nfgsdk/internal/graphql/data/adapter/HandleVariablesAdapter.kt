/*
 * Writes the variables of a HandleRequest into a JSON writer as one "handle" field, encoding the
 * request's handle value with the shared string adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.TypeAdapters
import json.JsonOutput

object HandleVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(writer: JsonOutput, value: com.netflix.nfgsdk.internal.graphql.data.HandleRequest, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.handle())
  }}
