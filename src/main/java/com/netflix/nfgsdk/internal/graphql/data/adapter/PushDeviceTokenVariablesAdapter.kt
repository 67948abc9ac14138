/*
 * Writes the pushDeviceToken variable as one name/value pair through the non-null string adapter,
 * and adds no object braces, so the caller must already have opened the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.FieldAdapters
import com.apollographql.apollo.api.i_2
import com.netflix.nfgsdk.internal.graphql.data.PushDeviceTokenMutation
import json.JsonFieldWriter

object PushDeviceTokenVariablesAdapter {
  fun serializeVariables(
    writer: JsonFieldWriter,
    mutation: PushDeviceTokenMutation,
    customScalarAdapters: i_2
  ) {
    writer.name("pushDeviceToken")
    FieldAdapters.string.toJson(writer, customScalarAdapters, mutation.pushDeviceToken())
  }
}
