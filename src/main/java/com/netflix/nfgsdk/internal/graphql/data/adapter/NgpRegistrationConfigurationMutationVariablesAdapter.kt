/*
 * Writes the registration-configuration mutation's variables as name/value pairs into a JSON
 * object the caller has already opened. It writes the options input object first, then the locale
 * as a nullable string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OptionsInputAdapter

public object NgpRegistrationConfigurationMutationVariablesAdapter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: NgpRegistrationConfigurationMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("options")
    OptionsInputAdapter.obj().toJson(writer, customScalarAdapters, value.options)
    writer.name("locale")
    // A null locale is still written, as a JSON null, so the key is always present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
