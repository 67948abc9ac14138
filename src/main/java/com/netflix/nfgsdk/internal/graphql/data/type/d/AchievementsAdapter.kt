/*
 * Writes an ErrorCodesAchievements input as GraphQL JSON and refuses to read one. Only the
 * optional base field is emitted, encoded through an adapter chain built by b_2 around
 * ContextTypeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesAchievements
import n2.b_2

internal object AchievementsAdapter: Adapter<ErrorCodesAchievements> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorCodesAchievements {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorCodesAchievements,
  ) {
    // An absent base writes no key at all; the name and value go into a JSON object the caller
    // must already have opened.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(ContextTypeAdapter))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
  }
}
