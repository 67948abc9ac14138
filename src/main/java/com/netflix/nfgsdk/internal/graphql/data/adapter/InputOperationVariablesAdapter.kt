package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.ValueAdapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorTypes
import json.JsonOutput

/**
 * Writes the variables of [InputOperation] as JSON.
 */
public object InputOperationVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonOutput,
    acknowledgeAppUpgradeAction: InputOperation,
    `object`: CustomScalarAdapters,
  ) {
    // The variables object holds a single key, "input", whose value is the operation's input
    // written through OperationInputAdapter. input has no nullable wrapper, so it is always
    // written as an object value.
    writer.name("input")
    ValueAdapters.obj(ErrorTypes.OperationInputAdapter).toJson(writer, `object`,
        acknowledgeAppUpgradeAction.input)
  }
}
