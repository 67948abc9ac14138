/*
 * Writes the signup navigate-back mutation's variables into a JSON object the caller opens and
 * closes. It writes a required flowKey string, then a locale that may be written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation

public object NgpSignupNavigateBackMutationVariablesAdapter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: NgpSignupNavigateBackMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
