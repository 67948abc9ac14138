/*
 * Serializes a SampleEvent into JSON for a GraphQL request; reading one back always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEvent
import n2.b_2

internal object ParseError : Adapter<SampleEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SampleEvent {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    parseError: SampleEvent
  ) {
    // Unlike the base-only adapters, both fields here are written unconditionally through b_2.a,
    // achievementName first and then idempotentKey, so neither key can be omitted from the output.
    writer.name("achievementName")
    b_2.a.toJson(writer, customScalarAdapters, parseError.achievementName)
    writer.name("idempotentKey")
    b_2.a.toJson(writer, customScalarAdapters, parseError.idempotentKey)
  }
}
