/*
 * Writes the variables of a GetLinkContextOperation into a JSON writer as one "url" field,
 * encoding the operation's url property with the shared string adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.TypeAdapters
import json.JsonOutput

object UrlVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(writer: JsonOutput, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("url")
    TypeAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }}
