/*
 * Writes the single NgpPublicUsersQuery variable, userIds, as a list of non-null strings under
 * that key, inside an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import json.JsonWriter

object NgpPublicUsersQueryVariablesAdapter  {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: NgpPublicUsersQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("userIds")
    Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.userIds)
  }
}
