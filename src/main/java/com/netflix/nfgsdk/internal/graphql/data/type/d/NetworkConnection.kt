/*
 * Serializes a LeaderboardsApi into JSON for a GraphQL request; reading one back always throws.
 * The single base field is written only when present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import n2.b_2

internal object NetworkConnection : Adapter<LeaderboardsApi> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardsApi {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    networkConnection: LeaderboardsApi
  ) {
    // Unlike the sibling adapters that use ContextType, base here is written through Device,
    // passed into the nested b_2 calls.
    val compositeAdapter0 = Device
    // When base is absent, the base key is omitted entirely.
    if (networkConnection.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(compositeAdapter0))).b(writer, customScalarAdapters,
          networkConnection.base)
    }
  }
}
