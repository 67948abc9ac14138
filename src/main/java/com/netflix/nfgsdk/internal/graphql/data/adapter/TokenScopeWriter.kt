/*
 * Writes the tokenScope variable of a token-scope operation as one named field, with its value
 * encoded by TokenScopeAdapter, and the caller must already have begun the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TokenScopeOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScopeAdapter

object TokenScopeWriter {
  public fun writeVariables(writer: JsonWriter, operation: TokenScopeOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("tokenScope")
    TokenScopeAdapter.toJson(writer, customScalarAdapters, operation.tokenScope)
  }
}
