/*
 * Writes a ClLogger input as GraphQL JSON; reading throws. Its single optional field, base, is
 * encoded through a b_2 chain around Device, the same chain ConfigChangeListenerAdapter uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ClLogger
import n2.b_2

internal object WiredConnection: Adapter<ClLogger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClLogger {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClLogger,
  ) {
    // Nothing is written when base is absent, so this adapter then adds no keys to the enclosing
    // object.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(Device))).b(writer, customScalarAdapters, (value.base as Optional.Present))
    }
  }
}
