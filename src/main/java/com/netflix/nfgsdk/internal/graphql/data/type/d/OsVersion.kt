/*
 * Serializes a StatsApi into JSON for a GraphQL request, writing only its base field. fromJson
 * always throws with an input-in-output-position message.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StatsApi
import n2.b_2

internal object OsVersion : Adapter<StatsApi> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsApi {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    osVersion: StatsApi
  ) {
    val compositeAdapter0 = ContextType
    // Skipping the whole block for an absent base leaves the key out, which differs from writing
    // an explicit null.
    if (osVersion.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(compositeAdapter0))).b(writer, customScalarAdapters,
          osVersion.base)
    }

  }
}
