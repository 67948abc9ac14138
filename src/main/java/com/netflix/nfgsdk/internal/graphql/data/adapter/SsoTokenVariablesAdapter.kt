/*
 * Writes SsoTokenOperation's three variables (ssoToken, profileIconSize and locale) as named
 * entries in the request variables JSON, with profileIconSize going through its enum's own
 * adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SsoTokenOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import n2.b_2

object SsoTokenVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SsoTokenOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("ssoToken")
    b_2.a.toJson(writer, customScalarAdapters, value.ssoToken)
    // Each name call precedes its own value, so the three name and value pairs must stay together.
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    b_2.i.toJson(writer, customScalarAdapters, value.locale)
  }
}
