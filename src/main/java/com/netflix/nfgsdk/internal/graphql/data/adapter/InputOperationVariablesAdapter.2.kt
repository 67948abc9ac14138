package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import n2.b_2
import r2.g_2

public object InputOperationVariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: g_2,
    operation: com.netflix.nfgsdk.internal.graphql.data.InputOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The variables object holds a single key, "input", whose value is operation.input written
    // through OperationInputAdapter.
    writer.name("input")
    
    b_2.a(b_2.d(com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter, false, 1, null)).b(writer, customScalarAdapters,
        operation.input)

  }
}
