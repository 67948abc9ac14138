/*
 * Writes the profileIconSize variable of an account operation into an already-open JSON object,
 * and leaves the encoding of the size value entirely to ProfileIconSizeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AccountOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object ProfileIconSizeWriter {
  public fun writeVariables(
    writer: JsonWriter,
    operation: AccountOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, operation.profileIconSize)
  }
}
