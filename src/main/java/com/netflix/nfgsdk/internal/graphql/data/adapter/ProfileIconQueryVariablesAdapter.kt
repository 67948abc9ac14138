/*
 * Writes the ProfileIconQuery variables into an object the caller has opened: profileIconSize
 * first through ProfileIconSizeAdapter, then locale as a nullable string; @JvmStatic lets Java
 * call it statically.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.ProfileIconQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import json.JsonWriter

object ProfileIconQueryVariablesAdapter  {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: ProfileIconQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
