/*
 * Writes the mutation's three variables as name/value pairs but never opens or closes an object,
 * so the caller must supply the enclosing object. The two strings go through the nullable string
 * adapter and may be null, and the icon size is passed to ProfileIconSizeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import adapters.FieldAdapters
import com.apollographql.apollo.api.i_2
import com.netflix.nfgsdk.internal.graphql.data.AuthorizationCodeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import json.JsonFieldWriter

object AuthorizationCodeVariablesAdapter {
  fun serializeVariables(
    writer: JsonFieldWriter,
    mutation: AuthorizationCodeMutation,
    customScalarAdapters: i_2
  ) {
    writer.name("authorizationCode")
    FieldAdapters.nullableString.toJson(writer, customScalarAdapters, mutation.authorizationCode())
    writer.name("state")
    FieldAdapters.nullableString.toJson(writer, customScalarAdapters, mutation.state())
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.write(writer, customScalarAdapters, mutation.profileIconSize())
  }
}
