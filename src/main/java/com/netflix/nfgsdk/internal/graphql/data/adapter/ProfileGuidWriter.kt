/*
 * Writes the three variables of the profile switch mutation as name/value pairs into an object the
 * caller has opened. profileGuid goes through the non-null string adapter, while the PIN and
 * session id use the nullable one. Each name is written even when its value is null, and the null
 * is left to the nullable adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import n2.Adapters

object ProfileGuidWriter {
  public fun writeVariables(
    writer: JsonWriter,
    operation: ProfileSwitchMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("profileGuid")
    Adapters.string.toJson(writer, customScalarAdapters, operation.profileGuid)
    writer.name("profileAccessPin")
    Adapters.nullableString.toJson(writer, customScalarAdapters, operation.profileAccessPin)
    writer.name("gameplaySessionId")
    Adapters.nullableString.toJson(writer, customScalarAdapters, operation.gameplaySessionId)
  }
}
