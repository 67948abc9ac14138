/*
 * Writes the operation's single variable, "params", into a variables object that the caller has
 * already opened on writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.ParamsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import json.JsonOutput

/**
 * Writes the variables of [ParamsOperation] as JSON.
 */
public object ParamsOperationVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonOutput,
    mutation: ParamsOperation,
    `object`: CustomScalarAdapters,
  ) {
    // The outer nullable wrapper covers the list itself and the inner one covers each element,
    // which are written by ParamInputAdapter.
    writer.name("params")
    ValueAdapters.nullable(ValueAdapters.list(ValueAdapters.nullable(ValueAdapters.obj(
        ErrorTypes.ParamInputAdapter)))).toJson(writer, `object`, mutation.params)
  }
}
