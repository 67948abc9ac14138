/*
 * Writes a DiscreteEvent as GraphQL input by emitting only its receiverId field through b_2.a.
 * Reading is unsupported, and fromJson always throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2

object EventSender : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
  ) {
    // The field is written without a presence check. No object braces are written here, so the
    // caller must already have an object open on the writer.
    writer.name("receiverId")
    b_2.a.toJson(writer, customScalarAdapters, value.receiverId())
  }
}
