/*
 * Writes a LevelInput as GraphQL JSON; reading always throws. Two optional fields are emitted in a
 * fixed order, base before canHandleInfiniteScroll, each only when Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LevelInput
import n2.b_2

internal object LevelAdapter: Adapter<LevelInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LevelInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LevelInput,
  ) {
    // base goes through a b_2 chain around TraceEventFormatTypeX; an absent field produces no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(TraceEventFormatTypeX))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
    // Checked independently of base, so either, both or neither key may appear; b_2.l is passed in
    // directly with no inner wrapper.
    if (value.canHandleInfiniteScroll is Optional.Present) {
      writer.name("canHandleInfiniteScroll")
      b_2.e(b_2.l).b(writer, customScalarAdapters, (value.canHandleInfiniteScroll as Optional.Present))
    }
  }
}
