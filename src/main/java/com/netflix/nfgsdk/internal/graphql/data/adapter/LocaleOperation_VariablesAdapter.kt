/*
 * Writes the single "locale" variable of a LocaleOperation into a JSON object the caller has
 * opened, passing value.locale through Adapters.i with the given customScalarAdapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import n2.Adapters

internal object LocaleOperation_VariablesAdapter {
  @Suppress("INACCESSIBLE_TYPE")
  fun serializeVariables(writer: JsonWriter, value: com.netflix.nfgsdk.internal.graphql.data.LocaleOperation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("locale")
    Adapters.i.toJson(writer, customScalarAdapters, value.locale)
  }
}
