/*
 * Writes the preferred-language input as a single named field holding its preferredLanguage value.
 * The enclosing object's start and end are not written here.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PreferredLanguageInput
import n2.b_2

object PreferredLanguageWriter {
  @JvmStatic
  fun write(
      writer: JsonWriter,
      value: PreferredLanguageInput,
      customScalarAdapters: CustomScalarAdapters,
  ) {
      writer.name("preferredLanguage")
      b_2.a.toJson(writer, customScalarAdapters, value.preferredLanguage)
  }
}
