/*
 * Serializes ApiEnd as GraphQL input with one optional payload field, written only when it is
 * Optional.Present. fromJson always throws, because this adapter is write-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd
import n2.b_2

object ExtLogger : Adapter<ApiEnd> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApiEnd {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApiEnd
  ) {
    // When payload is Absent nothing is written, so an ApiEnd without a payload produces no fields
    // at all.
    if (value.payload() is Optional.Present) {
      writer.name("payload")
      b_2.e(b_2.i).b(writer, customScalarAdapters,
          value.payload() as Optional.Present)
    }
  }
}
